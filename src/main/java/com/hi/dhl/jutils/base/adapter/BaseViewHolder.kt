/*
 * A RecyclerView holder whose subclasses fill the row in bind; BaseAdapter calls bind only for
 * positions that have an item, and resources and getView read through to itemView.
 */
package com.hi.dhl.jutils.base.adapter

import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val resources: Resources
        get() = itemView.resources

    fun getView(): View = itemView

    abstract fun bind(data: Any?, position: Int)
}
