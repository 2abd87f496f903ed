package com.hi.dhl.jibei.ui.adapter.vh

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.databinding.LayoutLableMangerRecyclerAdapterItemBinding
import com.hi.dhl.jibei.model.data.LableDataItem

class LableMangerViewHolder(private val binding : LayoutLableMangerRecyclerAdapterItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bindItem(item: LableDataItem){
        // 9 is the generated data binding variable id of the item
        binding.setVariable(9,item)
        // Binding at once keeps a recycled row from briefly showing the previous label.
        binding.executePendingBindings()
    }
}
