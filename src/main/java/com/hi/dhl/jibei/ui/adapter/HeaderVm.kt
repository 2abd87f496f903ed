package com.hi.dhl.jibei.ui.adapter

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no members of its own.
 */
class HeaderVm protected constructor(): RecyclerView.ViewHolder(null) {
}
