/*
 * Holds one standard category row and pushes a CategoryModel into its layout's mCategoryModel
 * binding variable.
 */
package com.hi.dhl.jibei.ui.schedule

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.ScheduleCategoryRecycleItemBinding
import com.hi.dhl.jibei.model.data.CategoryModel

class ScheduleCategoryVm(private val binding: ScheduleCategoryRecycleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: CategoryModel) {
        binding.setVariable(BR.mCategoryModel, model)
        // Applies the binding now, so the recycled row shows the new model in this bind pass.
        binding.executePendingBindings()
    }

}
