/*
 * Shows a RecyclerView list of EventDataItem rows followed by one trailing "more" row. setItems
 * swaps the whole list and refreshes every row. getItemViewType marks the last position as type 2
 * and all others as type 1, and onCreateViewHolder inflates the matching layout and holder.
 * onBindViewHolder binds only event rows: it hands the item to the holder and wires four
 * time-block clicks that forward the block's TimeBlockModel to mItemClickListener. That listener
 * must be assigned before the first click, or the lateinit access throws.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterItemBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem4Binding
import com.hi.dhl.jibei.model.data.EventDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.ui.adapter.vh.EventRecyclerViewHolder
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh

class TimeScheduleRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    /**
     * Both binding fields are overwritten on every inflation of their type, so each holds only the
     * most recently created row's binding.
     */
    lateinit var mViewDatabinding:LayoutRecyclerAdapterItemBinding
    lateinit var mMoreViewDatabinding:LayoutRecyclerAdapterMoreItem4Binding
    private var events= listOf<EventDataItem>()

    fun setItems(list: List<EventDataItem>) {
        events = list
        notifyDataSetChanged()
    }

    lateinit var mItemClickListener:(View, TimeBlockModel)->Unit
    // one extra position for the trailing "more" item
    override fun getItemCount(): Int = events.size+1

    override fun getItemViewType(position: Int): Int {
        // With 3 events, itemCount is 4, so position 3 gets type 2 (the "more" row) and positions
        // 0 to 2 get type 1.
        return if (position==itemCount-1) 2 else 1
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EventRecyclerViewHolder){
            viewHolder.bindItem(events[position])
            // the bound row's own binding, not the last one inflated
            val mViewDatabinding = DataBindingUtil.bind<LayoutRecyclerAdapterItemBinding>(viewHolder.itemView)!!
            mViewDatabinding.timeBlock1.setOnClickListener {
                // The cast expects the block's tag to hold a TimeBlockModel; any other tag,
                // including null, throws at click time.
                val model=it.tag as TimeBlockModel
                mItemClickListener(it,model)
            }
            mViewDatabinding.timeBlock2.setOnClickListener {
                val model=it.tag as TimeBlockModel
                mItemClickListener(it,model)
            }
            mViewDatabinding.timeBlock3.setOnClickListener {
                val model=it.tag as TimeBlockModel
                mItemClickListener(it,model)
            }
            mViewDatabinding.timeBlock4.setOnClickListener {
                val model=it.tag as TimeBlockModel
                mItemClickListener(it,model)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType==2){
            // Type 2 gets the "more" layout and a MoreVh; every other type gets an event row.
            mMoreViewDatabinding=DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_recycler_adapter_more_item4,parent,false)
            MoreVh(mMoreViewDatabinding)
        }else{
            mViewDatabinding=DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_recycler_adapter_item,parent,false)
            EventRecyclerViewHolder(mViewDatabinding)
        }
    }
}
