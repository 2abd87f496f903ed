/*
 * Lists event counts in a RecyclerView and always adds one footer row after them. Positions before
 * the last use type 1 and EventCountViewHolder, the last uses type 2 and MoreVh. Rows are rebuilt
 * whole whenever setItems supplies a new list.
 */
package com.hi.dhl.jibei.ui.count

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LayoutEventCountAdapterItemBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem3Binding
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh

class EventCountAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<EventCountItem> = listOf()

    /**
     * Keeps the given list reference and refreshes every row.
     */
    fun setItems(items: List<EventCountItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // One extra position for the footer; an empty list still gives a count of 1, showing only
        // the footer.
        return items.size+1
    }

    override fun getItemViewType(position: Int): Int {
        // With 2 items itemCount is 3, so position 2 is the footer (type 2) and positions 0 and 1
        // are items (type 1).
        if(position == itemCount-1){
            return 2
        }else{
            return 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item holders are bound, so the footer position never indexes past the end of items.
        if(holder is EventCountViewHolder){
            holder.bind(items[position])
        }
    }
    /**
     * Each holds only the most recent binding; every onCreateViewHolder call of that type
     * overwrites it.
     */
    lateinit var mViewDataBinding: LayoutEventCountAdapterItemBinding
    lateinit var mMoreViewDataBinding: LayoutRecyclerAdapterMoreItem3Binding
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            2-> {
                mMoreViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_recycler_adapter_more_item3,
                        parent,
                        false
                    )
                return MoreVh(mMoreViewDataBinding)
            }
            else->{
                mViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.layout_event_count_adapter_item,
                        parent,
                        false
                    )
                return EventCountViewHolder(mViewDataBinding)
            }
      }
    }
}
