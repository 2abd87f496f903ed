// Stands in for MPAndroidChart's Description (not served): the chart's description text switch;
// the stand-in chart draws no description, so it is not kept.
package com.github.mikephil.charting.components

class Description {
    fun setEnabled(enabled: Boolean) {
    }
}
