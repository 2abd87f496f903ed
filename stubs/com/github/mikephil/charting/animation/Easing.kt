// Stands in for MPAndroidChart's Easing (not served): the easing a chart animation is given.
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator
import android.view.animation.LinearInterpolator

object Easing {
    val Linear: TimeInterpolator = LinearInterpolator()
}
