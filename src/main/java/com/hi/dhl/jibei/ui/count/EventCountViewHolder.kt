/*
 * Binds one EventCountItem to a recycled list row through data binding.
 */
package com.hi.dhl.jibei.ui.count

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.LayoutEventCountAdapterItemBinding

class EventCountViewHolder(private val binding: LayoutEventCountAdapterItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: EventCountItem) {
        // 绑定统计条目
        binding.setVariable(BR.eventCountItem, item)
        // Runs the binding immediately rather than on the next frame.
        binding.executePendingBindings()
    }
}
