// Stands in for MPAndroidChart's PieDataSet (short name b.c.a.a.c.q, not served): the entries of
// one pie and the colour of each slice, in entry order.
package b.c.a.a.c

import android.graphics.Color

class q(val entries: List<r>, label: String) {
    var colors: List<Int> = listOf(Color.GRAY)
        private set

    /** Sets the slice colours; slice i takes colors[i]. */
    fun a(colors: List<Int>) {
        this.colors = colors
    }
}
