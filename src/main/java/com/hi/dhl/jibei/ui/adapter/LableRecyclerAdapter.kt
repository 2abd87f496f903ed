/*
 * Lists LableDataItems with one trailing "more" row, which is always the last adapter position.
 * setItems copies the given list whole, and addItemBeforeMore inserts a single entry. Each change
 * redraws every row. In each label row, the action button and the name view send the item from
 * their tag and the row's position to the same mOnItemListener. That listener must be set before
 * the first tap.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.LayoutLableRecyclerAdapterItemBinding
import com.hi.dhl.jibei.databinding.LayoutRecyclerAdapterMoreItem2Binding
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.ui.adapter.vh.LableRecyclerViewHolder
import com.hi.dhl.jibei.ui.adapter.vh.MoreVh
import com.hi.dhl.jutils.ext.setOnLazyClick

/**
 * 标签列表的adapter
 */
class LableRecyclerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object{
        const val LABLE = 1
        const val MORE = 2
    }

    private var items = mutableListOf<LableDataItem>()

    fun setItems(list: List<LableDataItem>){
        // Copies the list, so later changes to the caller's list do not show here.
        this.items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun addItemBeforeMore(item: LableDataItem?) {
        if(item!= null){
            // Inserts ahead of the current last entry: [A, B, C] plus X gives [A, B, X, C]. The
            // list must not be empty, because index -1 throws.
            this.items.add(items.size-1,item)
            notifyDataSetChanged()
        }
    }

    /**
     * Lateinit, so a tap before setOnItemClickListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnItemListener: (LableDataItem, Int) -> Unit

    fun setOnItemClickListener(listener: (LableDataItem, Int) -> Unit) {
        mOnItemListener = listener
    }

    fun getOnItemClickListener(): (LableDataItem, Int) -> Unit {
        return mOnItemListener
    }


    override fun getItemCount() = items.size+1

    override fun getItemViewType(position: Int): Int {
        // Example: with 2 items, positions 0 and 1 are LABLE and position 2 is MORE.
        return if (position == itemCount-1){
            MORE
        }else{
            LABLE
        }
    }

    lateinit var viewDataBinding: LayoutLableRecyclerAdapterItemBinding

    lateinit var mMoreViewDataBinding: LayoutRecyclerAdapterMoreItem2Binding

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder){
            is LableRecyclerViewHolder -> {
                val item = items[position]
                holder.bindItem(item)

                holder.itemView.findViewById<View>(R.id.actionButton).setOnLazyClick {
                    // Reads the item from the button's tag, and the cast throws if that tag is not
                    // a LableDataItem.
                    val item = it.tag as LableDataItem
                    getOnItemClickListener().invoke(item,position)
                }
                // The name view uses the same listener, so a tap on the name and a tap on the
                // button look the same to the caller.
                holder.itemView.findViewById<View>(R.id.nameView).setOnLazyClick {
                    val item = it.tag as LableDataItem
                    getOnItemClickListener().invoke(item,position)
                }
            }
        }
    }

    /**
     * Any type other than MORE gets a label row, and its binding replaces the one stored before.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == MORE){
            mMoreViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_recycler_adapter_more_item2, parent, false)
            MoreVh(mMoreViewDataBinding)
        }else{
            viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),R.layout.layout_lable_recycler_adapter_item, parent, false)
            LableRecyclerViewHolder(viewDataBinding)
        }
    }

}
