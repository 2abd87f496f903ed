// Stands in for MPAndroidChart's PieDataSet (not served): the entries of one pie and the colour
// of each slice, in entry order.
package com.github.mikephil.charting.data

import android.graphics.Color

class PieDataSet(val entries: List<PieEntry>, label: String) {
    /** The slice colours; slice i takes colors[i]. */
    var colors: List<Int> = listOf(Color.GRAY)
}
