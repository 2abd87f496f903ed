package com.hi.dhl.jutils.listener

import android.os.SystemClock
import android.view.View
import java.util.WeakHashMap

// Last accepted click time per view; weak keys let views be collected.
private val lastClicks = WeakHashMap<View, Long>()

/**
 * A click listener that drops a second click on the same view within [INTERVAL] ms.
 * Implementers write only onLazyClick.
 */
interface OnLazyClickListener : View.OnClickListener {

    fun onLazyClick(v: View)

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        val last = lastClicks[v]
        if (last != null && now - last < INTERVAL) {
            return
        }
        lastClicks[v] = now
        onLazyClick(v)
    }

    companion object {
        const val INTERVAL = 500L
    }
}
