/*
 * Shows one content row per EventDataItem and then one trailing footer row. setItems swaps in a
 * new list and refreshes every row. A content row binds its item through EventRecyclerViewHolder,
 * then sends taps on its four time-block views to itemClickListener, passing the TimeBlockModel
 * stored in the tapped view's tag. itemClickListener must be assigned before the first tap.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterItemBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItemBinding
import com.hi.dhl.jibei.model.data.EventDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.ui.adapter.vh.EventRecyclerViewHolder
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh

class EventRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Both binding fields hold only the binding most recently inflated by onCreateViewHolder and
     * are overwritten on each creation, so they do not track any position.
     */
    lateinit var itemBinding: LayoutRecyclerAdapterItemBinding
    lateinit var moreBinding: LayoutRecyclerAdapterMoreItemBinding
    /**
     * lateinit: a tap before this is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var itemClickListener: (parentView: View, t: TimeBlockModel) -> Unit

    private var items: List<EventDataItem> = emptyList()

    fun setItems(list: List<EventDataItem>) {
        items = list
        notifyDataSetChanged()
    }

    companion object {
        const val VIEW_TYPE_CONTENT = 1
        const val VIEW_TYPE_FOOT = 2
    }

    override fun getItemCount(): Int {
        // The extra one is the footer, so an empty list still yields a count of 1 that holds only
        // the footer.
        return items.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 3 items give itemCount 4, so position 3 is the footer and positions 0 to 2 are
        // content.
        return if (position == itemCount - 1) VIEW_TYPE_FOOT else VIEW_TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer holders skip this branch, so items is never indexed at position == items.size.
        if (holder is EventRecyclerViewHolder) {
            val eventDataItem = items[position]
            holder.bindItem(eventDataItem)
            // the bound row's own binding, not the last one inflated
            val itemBinding = DataBindingUtil.bind<LayoutRecyclerAdapterItemBinding>(holder.itemView)!!
            // Listeners are set again on every bind and replace those left by a recycled row; the
            // cast needs the tapped view's tag to hold a TimeBlockModel, and a null or other tag
            // throws at click time.
            itemBinding.timeBlock1.setOnClickListener {
                val tag = it.tag as TimeBlockModel
                itemClickListener.invoke(it, tag)
            }
            itemBinding.timeBlock2.setOnClickListener {
                val tag = it.tag as TimeBlockModel
                itemClickListener.invoke(it, tag)
            }
            itemBinding.timeBlock3.setOnClickListener {
                val tag = it.tag as TimeBlockModel
                itemClickListener.invoke(it, tag)
            }
            itemBinding.timeBlock4.setOnClickListener {
                val tag = it.tag as TimeBlockModel
                itemClickListener.invoke(it, tag)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // The footer type inflates the more layout into MoreVh, and any other type inflates a
        // content row; attachToRoot is false because RecyclerView attaches the view itself.
        return if (viewType == VIEW_TYPE_FOOT) {
            moreBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_recycler_adapter_more_item,
                parent,
                false
            )
            MoreVh(moreBinding)
        } else {
            itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_recycler_adapter_item,
                parent,
                false
            )
            EventRecyclerViewHolder(itemBinding)
        }
    }

}
