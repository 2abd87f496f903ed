// Stands in for MPAndroidChart's PieEntry (short name b.c.a.a.c.r, not served): one slice value;
// the stand-in chart draws no label.
package b.c.a.a.c

class r(val value: Float, label: String?)
