/*
 * Wraps a data-bound root view as a RecyclerView row; it keeps no binding reference and binds
 * nothing.
 */
package com.hi.dhl.jibei.ui.adapter.vh

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

class MoreVh(viewDataBinding: ViewDataBinding) : RecyclerView.ViewHolder(viewDataBinding.root) {

}
