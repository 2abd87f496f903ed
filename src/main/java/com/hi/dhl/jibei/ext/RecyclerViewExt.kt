package com.hi.dhl.jibei.ext

import androidx.recyclerview.widget.RecyclerView

/**
 * Links the scrolling of two lists: scrolling either one scrolls the other by the same amount.
 * The flag stops the other list's scroll from being passed back.
 */
fun RecyclerView.syncScrollWith(other: RecyclerView) {
    var syncing = false
    fun follow(target: RecyclerView) = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (syncing) return
            syncing = true
            target.scrollBy(dx, dy)
            syncing = false
        }
    }
    addOnScrollListener(follow(other))
    other.addOnScrollListener(follow(this))
}
