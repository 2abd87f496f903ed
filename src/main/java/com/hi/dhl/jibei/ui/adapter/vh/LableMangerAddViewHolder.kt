/*
 * Binds a LabelColorItem into any data-bound row layout through its lableItem variable. The
 * binding is executed immediately, so a recycled row shows the new item.
 */
package com.hi.dhl.jibei.ui.adapter.vh

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.model.data.LabelColorItem

class LableMangerAddViewHolder(private val binding : ViewDataBinding)
    : RecyclerView.ViewHolder(binding.root) {
    fun bindItem(item: LabelColorItem){
        binding.setVariable(BR.lableItem, item)
        binding.executePendingBindings()
    }
}
