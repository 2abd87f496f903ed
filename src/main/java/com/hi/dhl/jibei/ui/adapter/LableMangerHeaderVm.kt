/*
 * ViewHolder for LableMangerAddRecyclerAdapter's header, holding only the binding's root view.
 */
package com.hi.dhl.jibei.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.databinding.LableMangerAddRecyclerItemHeaderBinding

class LableMangerHeaderVm(viewDataBinding: LableMangerAddRecyclerItemHeaderBinding): RecyclerView.ViewHolder(viewDataBinding.root){

}
