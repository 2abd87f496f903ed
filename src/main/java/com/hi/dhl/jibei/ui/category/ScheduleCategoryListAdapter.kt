/*
 * Lists categories plus one extra trailing row, so the count is items + 1. The last position gets
 * item_sport_more_layout and a More2Vh. Every other position gets a ScheduleCategoryVm wired to
 * the click listener.
 */
package com.hi.dhl.jibei.ui.category

import android.view.View
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.ui.adapter.vh.More2Vh
import com.hi.dhl.jutils.base.adapter.BaseAdapter
import com.hi.dhl.jutils.base.adapter.BaseViewHolder

class ScheduleCategoryListAdapter(private val categoryClickListener: ScheduleCategoryVm.CategoryClickListener)
    : BaseAdapter(){

    override fun getLayoutId(pos: Int): Int {
        // With 3 items, positions 0–2 get the category layout and position 3 gets the trailing
        // layout.
        return if(pos == getItems().size) R.layout.item_sport_more_layout else R.layout.recycle_item_category_list
    }

    override fun getViewHolder(layoutId: Int, view: View): BaseViewHolder {
        return if (layoutId == R.layout.recycle_item_category_list) ScheduleCategoryVm(view,categoryClickListener) else More2Vh(view)
    }

    override fun getItemCount() = getItems().size + 1
}
