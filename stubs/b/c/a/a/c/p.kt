// Stands in for MPAndroidChart's PieData (short name b.c.a.a.c.p, not served): the data set a
// PieChart shows, with its value-text settings.
package b.c.a.a.c

import android.graphics.Color
import b.c.a.a.d.d_2

class p(val dataSet: q) {
    var drawValues = true
        private set
    var valueTextColor = Color.BLACK
        private set
    var valueTextSize = 10f
        private set
    var valueFormatter: d_2? = null
        private set

    /** Turns the drawing of the slice values on or off. */
    fun a(enabled: Boolean) {
        drawValues = enabled
    }

    fun b(color: Int) {
        valueTextColor = color
    }

    fun a(size: Float) {
        valueTextSize = size
    }

    fun a(formatter: d_2) {
        valueFormatter = formatter
    }
}
