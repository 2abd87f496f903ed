/*
 * A bare RecyclerView view holder that wraps the given view and adds nothing.
 */
package com.hi.dhl.jibei.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderVm protected constructor(itemView: View): RecyclerView.ViewHolder(itemView) {
}
