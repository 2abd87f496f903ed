/*
 * Binds an EventDataItem to a recycled row. bindItem stores it in the eventDataItem binding
 * variable and executes pending bindings at once, so the row updates before it is drawn.
 */
package com.hi.dhl.jibei.ui.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterItemBinding
import com.hi.dhl.jibei.model.data.EventDataItem

class EventRecyclerViewHolder(private val binding : LayoutRecyclerAdapterItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: EventDataItem){
        binding.setVariable(BR.eventDataItem, item)
        binding.executePendingBindings()
    }
}
