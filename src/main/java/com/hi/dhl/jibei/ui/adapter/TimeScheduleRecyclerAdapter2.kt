/*
 * Builds on BaseAdapter to show the data items plus one trailing "more" row. It counts one
 * position past the items and picks the "more" layout only for that position. Every view, whatever
 * its layout, is wrapped in an EventRecyclerVH sharing one click listener.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.View

import com.hi.dhl.jibei.R
import com.hi.dhl.jutils.base.adapter.BaseAdapter
import com.hi.dhl.jutils.base.adapter.BaseViewHolder

class TimeScheduleRecyclerAdapter2(private val listener: EventRecyclerVH.ItemClickListener
):BaseAdapter(){
    // the position right after the data shows the "more" item
    override fun getLayoutId(position: Int): Int {
        return if (position==getItems().size) R.layout.layout_recycler_adapter_more_item4
        else R.layout.recycler_item_time_block
    }

    override fun getViewHolder(layoutId: Int, view: View): BaseViewHolder {
        return EventRecyclerVH(view,listener)
    }

    override fun getItemCount(): Int {
        // With 5 items this returns 6, and position 5 uses the "more" layout.
        return getItems().size+1
    }


}
