// Stands in for MPAndroidChart's PieEntry (short name b.c.a.a.c.r, not served): one slice value
// and its label.
package b.c.a.a.c

class r(val value: Float, val label: String?)
