// Stands in for MPAndroidChart's Legend (short name components.e_2, not served): keeps the legend
// settings of a PieChart.
package com.github.mikephil.charting.components

class e_2 {
    enum class b_2 {
        LEFT_TO_RIGHT
    }

    var isWordWrapEnabled = false
        private set
    var direction = b_2.LEFT_TO_RIGHT
        private set

    fun b(enabled: Boolean) {
        isWordWrapEnabled = enabled
    }

    fun a(direction: b_2) {
        this.direction = direction
    }
}
