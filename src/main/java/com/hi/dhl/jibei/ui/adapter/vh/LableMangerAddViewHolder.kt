package com.hi.dhl.jibei.ui.adapter.vh

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.model.data.LabelColorItem

/**
 * Takes a plain ViewDataBinding, so the item is set by variable id rather than a typed setter.
 */
class LableMangerAddViewHolder(private val binding : ViewDataBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: LabelColorItem){
        // 10 is the generated data binding variable id of the item
        binding.setVariable(10,item)
        binding.executePendingBindings()
    }
}
