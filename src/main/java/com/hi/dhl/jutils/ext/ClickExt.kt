package com.hi.dhl.jutils.ext

import android.view.View
import com.hi.dhl.jutils.listener.OnLazyClickListener

/**
 * Sets a click listener that ignores repeated clicks, see [OnLazyClickListener].
 */
fun View.setOnLazyClick(block: (View) -> Unit) {
    setOnClickListener(object : OnLazyClickListener {
        override fun onLazyClick(v: View) = block(v)
    })
}
