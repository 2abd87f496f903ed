package com.hi.dhl.jutils.ext

import android.view.View

/**
 * Makes the view visible and clickable.
 */
fun show(view: View) {
    view.visibility = View.VISIBLE
    view.isEnabled = true
}

/**
 * Stops the view taking clicks; its visibility is left to the caller's animation.
 */
fun hide(view: View) {
    view.isEnabled = false
}
