// Stands in for MPAndroidChart's PieData (short name b.c.a.a.c.p, not served): the data set a
// PieChart shows. The stand-in chart draws no value text, so its value-text setters keep nothing.
package b.c.a.a.c

import b.c.a.a.d.d_2

class p(val dataSet: q) {
    /** Turns the drawing of the slice values on or off. */
    fun a(enabled: Boolean) {
    }

    fun b(color: Int) {
    }

    fun a(size: Float) {
    }

    fun a(formatter: d_2) {
    }
}
