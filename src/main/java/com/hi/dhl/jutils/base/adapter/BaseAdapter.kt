package com.hi.dhl.jutils.base.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * The view type of a row is its layout id, so getViewHolder receives the layout id.
 */
abstract class BaseAdapter : RecyclerView.Adapter<BaseViewHolder>() {
    private val itemList = ArrayList<Any>()

    abstract fun getLayoutId(position: Int): Int

    abstract fun getViewHolder(layoutId: Int, view: View): BaseViewHolder

    fun getItems(): List<Any> = itemList

    fun setItems(list: List<Any>) {
        itemList.clear()
        itemList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int) = getLayoutId(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return getViewHolder(viewType, view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Rows past the items, such as a trailing "more" row, show their layout as inflated.
        itemList.getOrNull(position)?.let { holder.bind(it, position) }
    }

    override fun getItemCount() = itemList.size
}
