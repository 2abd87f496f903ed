/*
 * Lists schedule categories in a RecyclerView, binding each to a ScheduleCategoryVm and reporting
 * clicks through onCategoryItemListener. setCategories replaces the backing list and redraws
 * everything. onCreateViewHolder picks the holder from the view type, and onBindViewHolder wires
 * clicks for each kind of holder.
 */
package com.hi.dhl.jibei.ui.schedule

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.ScheduleCategoryMoreRecycleItemBinding
import com.hi.dhl.jibei.databinding.ScheduleCategoryRecycleItemBinding
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.ext.setOnLazyClick

class ScheduleCategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val categories: MutableList<CategoryModel> = mutableListOf()

    /**
     * Must be assigned before any standard item is clicked, or the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onCategoryItemListener: (CategoryModel?) -> Unit

    fun setCategories(list: List<CategoryModel>) {
        this.categories.clear()
        this.categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    /**
     * Every position reports type 1, which onCreateViewHolder maps to the standard category
     * layout.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ScheduleCategoryVm) {
            holder.bind(categories[position])
            // The handler reads the model back from the clicked view's tag, so that tag must hold
            // a CategoryModel or the cast throws.
            holder.itemView.setOnLazyClick {
                onCategoryItemListener(it.tag as CategoryModel)
            }
        } else if (holder is ScheduleMoreVm) {
            // A more item only posts true on the refresShowDialog bus and binds no model.
            holder.itemView.setOnLazyClick { LiveBus.bus("refresShowDialog", Boolean::class.java).postValue(true) }
        }

    }

    /**
     * Each of these holds only the binding from the latest inflation and is overwritten on every
     * onCreateViewHolder call.
     */
    lateinit var viewBinding: ScheduleCategoryRecycleItemBinding

    lateinit var moreViewBinding: ScheduleCategoryMoreRecycleItemBinding

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 2) {

            //分类的更多项
            moreViewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.schedule_category_more_recycle_item,
                    parent,
                    false
            )

            ScheduleMoreVm(moreViewBinding)

        } else {
            //标准的分类项
            viewBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context),
                    R.layout.schedule_category_recycle_item,
                    parent,
                    false
            )

            ScheduleCategoryVm(viewBinding)
        }

    }
}
