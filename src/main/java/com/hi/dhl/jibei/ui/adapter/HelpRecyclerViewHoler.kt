/*
 * Holds one help row's binding: bind sets the helperItem variable and evaluates it at once, so a
 * recycled row shows its new item before it is drawn.
 */
package com.hi.dhl.jibei.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.HelperRecycleItemBinding

class HelpRecyclerViewHoler(private val viewDatabinding: HelperRecycleItemBinding): RecyclerView.ViewHolder(viewDatabinding.root) {


    fun bind(item: HelperItem){
        viewDatabinding.setVariable(BR.helperItem,item)
        viewDatabinding.executePendingBindings()
    }
}
