/*
 * Binds one CategoryModel row and reports taps back through CategoryClickListener. bind registers
 * the holder as the row's click listener and stores the model in the binding. onLazyClick later
 * reads that stored model, so a tap needs an earlier bind with a CategoryModel.
 */
package com.hi.dhl.jibei.ui.category

import android.view.View
import androidx.databinding.DataBindingUtil
import com.hi.dhl.jibei.databinding.RecycleItemCategoryListBinding
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jutils.base.adapter.BaseViewHolder
import com.hi.dhl.jutils.listener.OnLazyClickListener

class ScheduleCategoryVm(view: View, private val categoryClickListener: CategoryClickListener)
    : BaseViewHolder(view),OnLazyClickListener{

    /**
     * Attached on first use; throws IllegalArgumentException when the view is not a data-binding
     * layout root.
     */
    private val binding: RecycleItemCategoryListBinding by lazy {  DataBindingUtil.bind<RecycleItemCategoryListBinding>(view) ?: throw IllegalArgumentException("cannot find the matched view to layout.") }

    override fun bind(model: Any?, pos: Int) {
        getView().setOnClickListener(this)
        binding.apply {
            // Models of any other type are ignored and leave the previously bound category in
            // place.
            when(model){
                is CategoryModel -> {
                    mCategoryModel = model
                    executePendingBindings()
                }
            }
        }
    }

    override fun onLazyClick(v: View) {
        // The !! throws if no CategoryModel has been bound yet.
        categoryClickListener.onCategoryClick(binding.mCategoryModel!!)
    }

    interface CategoryClickListener{
        fun onCategoryClick(category: CategoryModel)
    }
}
