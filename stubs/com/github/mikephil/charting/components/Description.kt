// Stands in for MPAndroidChart's Description (not served): the chart's description text switch.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
        private set

    fun a(enabled: Boolean) {
        isEnabled = enabled
    }
}
