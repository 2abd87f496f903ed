// Stands in for MPAndroidChart's PieData (not served): the data set a PieChart shows. The
// stand-in chart draws no value text, so its value-text setters keep nothing.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.PercentFormatter

class PieData(val dataSet: PieDataSet) {
    /** Turns the drawing of the slice values on or off. */
    fun setDrawValues(enabled: Boolean) {
    }

    fun setValueTextColor(color: Int) {
    }

    fun setValueTextSize(size: Float) {
    }

    fun setValueFormatter(formatter: PercentFormatter) {
    }
}
