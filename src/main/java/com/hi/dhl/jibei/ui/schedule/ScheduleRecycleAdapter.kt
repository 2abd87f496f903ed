/*
 * Feeds the schedule list with one header row, one row per schedule and one footer row. setItems
 * replaces the whole backing list and redraws everything. View types decide which holder
 * onCreateViewHolder inflates, and onBindViewHolder maps positions back to list indexes. Taps and
 * long presses on schedule rows go to two listener lambdas that the owner must assign before any
 * row is touched.
 */
package com.hi.dhl.jibei.ui.schedule

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem2Binding
import com.hi.dhl.jibei.databinding.ScheduleHeaderRecycleItemBinding
import com.hi.dhl.jibei.databinding.ScheduleRecycleItemBinding
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh
import com.hi.dhl.jutils.ext.setOnLazyClick

class ScheduleRecycleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<ScheduleModel>()

    lateinit var mScheduleRecycleItemBinding: ScheduleRecycleItemBinding
    lateinit var mMoreViewDataBinding: LayoutRecyclerAdapterMoreItem2Binding
    lateinit var mHeaderViewBinding: ScheduleHeaderRecycleItemBinding

    lateinit var mItemClickListener: (ScheduleModel) -> Unit

    lateinit var mItemLongClickListener: (ScheduleModel) -> Unit

    val longClickHandler = ScheduleHandler()

    fun setItems(list: List<ScheduleModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Two extra rows surround the data, so an empty list still yields 2: the header and the
     * footer.
     */
    override fun getItemCount(): Int = items.size + 2

    /**
     * With 3 schedules itemCount is 5: position 0 gives 3 (header), position 4 gives 2 (footer),
     * and positions 1 to 3 give 1 (schedule row).
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> 3
        itemCount - 1 -> 2
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ScheduleVm) {
            // Shifts by one for the header, so position 1 reads items[0].
            val itemIndex = position - 1
            val schedule = items[itemIndex]
            holder.bind(schedule)
            holder.itemView.setOnLazyClick {
                // The clicked view's tag must hold a ScheduleModel, or the cast throws.
                mItemClickListener(it.tag as ScheduleModel)
            }
            holder.itemView.setOnLongClickListener {
                mItemLongClickListener(it.tag as ScheduleModel)

                // After the listener runs, a message whose obj is the pressed view is sent to
                // longClickHandler.
                longClickHandler.obtainMessage().let { message ->message.obj = it
                    longClickHandler.sendMessage(message)}

                // Returning true consumes the long press, so no click follows it.
                true
            }
        } else if (holder is ScheduleHeaderVm) {
            holder.updateYearProgress()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 3) {
            // The binding fields keep only the most recently inflated binding of each type.
            mHeaderViewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.schedule_header_recycle_item, parent, false)
            ScheduleHeaderVm(mHeaderViewBinding)
        } else if (viewType == 2) {
            mMoreViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.layout_recycler_adapter_more_item2, parent, false)
            MoreVh(mMoreViewDataBinding)
        }
        else {
            mScheduleRecycleItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.schedule_recycle_item, parent, false)
            ScheduleVm(mScheduleRecycleItemBinding)
        }
    }
}
