// Stands in for MPAndroidChart's Legend (not served): takes the legend settings of a PieChart;
// the stand-in chart draws no legend, so they are not kept.
package com.github.mikephil.charting.components

class Legend {
    enum class LegendDirection {
        LEFT_TO_RIGHT
    }

    fun setWordWrapEnabled(enabled: Boolean) {
    }

    fun setDirection(direction: LegendDirection) {
    }
}
