/*
 * Shows the base adapter's items plus one extra row. The position equal to getItems().size gets
 * the more layout, every other position gets the time row, and Time24HourVH serves both.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.View
import com.hi.dhl.jibei.R
import com.hi.dhl.jutils.base.adapter.BaseAdapter
import com.hi.dhl.jutils.base.adapter.BaseViewHolder

class Time24HourAdapter : BaseAdapter() {
    override fun getLayoutId(position: Int) = if (position == getItems().size) R.layout.recycler_item_more else R.layout.recycler_item_time_24_hour

    override fun getViewHolder(layoutId: Int, view: View): BaseViewHolder {
        return Time24HourVH(view)
    }

    override fun getItemCount() = getItems().size+1

}
