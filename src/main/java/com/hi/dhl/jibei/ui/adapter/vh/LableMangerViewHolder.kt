/*
 * Binds a LableDataItem to a label-manager row through the lableDataItem variable. It then
 * executes pending bindings at once, so the recycled row shows the item before it is drawn.
 */
package com.hi.dhl.jibei.ui.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.LayoutLableMangerRecyclerAdapterItemBinding
import com.hi.dhl.jibei.model.data.LableDataItem

class LableMangerViewHolder(private val binding : LayoutLableMangerRecyclerAdapterItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: LableDataItem){
        binding.setVariable(BR.lableDataItem, item)
        binding.executePendingBindings()
    }
}
