// Stands in for MPAndroidChart's Legend (short name components.e_2, not served): takes the legend
// settings of a PieChart; the stand-in chart draws no legend, so they are not kept.
package com.github.mikephil.charting.components

class e_2 {
    enum class b_2 {
        LEFT_TO_RIGHT
    }

    fun b(enabled: Boolean) {
    }

    fun a(direction: b_2) {
    }
}
