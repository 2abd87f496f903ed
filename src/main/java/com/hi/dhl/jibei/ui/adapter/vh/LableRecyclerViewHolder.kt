/*
 * Sets a LableDataItem as the lableDataItem variable of a label list row. The binding is executed
 * immediately, so a reused row shows its new label without waiting a frame.
 */
package com.hi.dhl.jibei.ui.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.LayoutLableRecyclerAdapterItemBinding
import com.hi.dhl.jibei.model.data.LableDataItem

class LableRecyclerViewHolder(private val binding : LayoutLableRecyclerAdapterItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: LableDataItem){
        binding.setVariable(BR.lableDataItem, item)
        binding.executePendingBindings()
    }
}
