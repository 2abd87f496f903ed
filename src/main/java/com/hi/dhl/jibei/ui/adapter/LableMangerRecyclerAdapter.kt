/*
 * Lists LableDataItems followed by one trailing "more" row, and the last adapter position is
 * always that row. setItems, removeItem and addItem change the list, and each one then redraws
 * every row. A tap on a row's iconView passes the row's item and bind position to
 * mItemClickListener. That listener must be set before the first tap.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LayoutLableMangerRecyclerAdapterItemBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem3Binding
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.ui.adapter.vh.LableMangerViewHolder
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh
import com.hi.dhl.jutils.ext.setOnLazyClick

class LableMangerRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        const val ITEM = 1
        const val MORE = 2
    }

    private var items = mutableListOf<LableDataItem>()

    fun removeItem(item: LableDataItem) {
        // Builds a new list without every entry that shares the given lableId, so duplicates go
        // too.
        this.items = items.filter { it.lableId != item.lableId }.toMutableList()
        notifyDataSetChanged()
    }

    fun setItems(list: List<LableDataItem>){
        // Keeps all but the last element: a list of 4 gives 3 label rows plus the more row. The
        // list must hold at least one element, since subList(0, -1) throws.
        this.items = list.subList(0, list.size-1).toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Lateinit, so a tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mItemClickListener: (LableDataItem, Int) -> Unit

    fun setOnItemClickListener(listener: (LableDataItem, Int) -> Unit) {
        mItemClickListener = listener
    }

    fun getOnItemClickListener(): (LableDataItem, Int) -> Unit {
        return mItemClickListener
    }


    /**
     * One extra position for the more row.
     */
    override fun getItemCount() = items.size+1

    override fun getItemViewType(position:Int): Int {
        // Example: with 3 items, positions 0 to 2 are ITEM and position 3 is MORE.
        return if (position == itemCount-1){
            MORE
        }else{
            ITEM
        }
    }

    /**
     * A null item is ignored. A new item is appended after the last label, and the more row still
     * follows because its position is computed from the count.
     */
    fun addItem(item: LableDataItem?) {
        if(item!= null){
            this.items.add(item)
            notifyDataSetChanged()
        }
    }

    lateinit var mViewDataBinding: LayoutLableMangerRecyclerAdapterItemBinding

    lateinit var mMoreViewDataBinding: LayoutRecyclerAdapterMoreItem3Binding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is LableMangerViewHolder -> {
                val item = items[position]
                holder.bindItem(item)

                // The row's own icon: mViewDataBinding is only the last row inflated, so a row
                // bound again after a change would hand its item to another row's icon.
                holder.itemView.findViewById<View>(R.id.iconView).setOnLazyClick {
                    // The position captured at bind time stays correct, because every change here
                    // calls notifyDataSetChanged and so rebinds every row.
                    getOnItemClickListener().invoke(item,position)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType){
            MORE-> {
                mMoreViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_recycler_adapter_more_item3, parent, false)
                MoreVh(mMoreViewDataBinding)
            }
            else -> {
                // Any type other than MORE gets a label row.
                mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_lable_manger_recycler_adapter_item, parent, false)
                LableMangerViewHolder(mViewDataBinding)
            }
        }
    }

}
