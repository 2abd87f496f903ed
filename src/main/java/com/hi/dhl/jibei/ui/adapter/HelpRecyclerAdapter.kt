/*
 * Lists HelperItem rows and then one footer row. setItems copies the given list into a list owned
 * here, so later changes to the caller's list appear only after another setItems call, and then
 * refreshes every row. onCreateViewHolder chooses the footer or item layout by view type, and
 * onBindViewHolder binds only item holders.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.HelperRecycleItemBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem3Binding
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh

class HelpRecyclerAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    private val items = mutableListOf<HelperItem>()

    fun setItems(items:List<HelperItem>){
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    companion object{
        const val VIEW_TYPE_CONTENT = 1
        const val VIEW_TYPE_FOOT = 2
    }

    /**
     * Hold only the most recently inflated bindings; each onCreateViewHolder call overwrites them.
     */
    lateinit var itemBinding: HelperRecycleItemBinding
    lateinit var moreBinding: LayoutRecyclerAdapterMoreItem3Binding
    override fun getItemCount(): Int {
        // Plus one for the footer, so an empty list shows only the footer.
        return items.size+1
    }

    override fun getItemViewType(position: Int): Int {
        // Example: 2 items give itemCount 3, so position 2 is the footer.
        return if(position == itemCount-1) VIEW_TYPE_FOOT else VIEW_TYPE_CONTENT
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is HelpRecyclerViewHoler){
            val helpItem = items[position]
            holder.bind(helpItem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_FOOT) {
            moreBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.layout_recycler_adapter_more_item3,
                parent,
                false
            )
            MoreVh(moreBinding)
        } else {
            itemBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.helper_recycle_item,
                parent,
                false
            )
            HelpRecyclerViewHoler(itemBinding)
        }
    }

}
