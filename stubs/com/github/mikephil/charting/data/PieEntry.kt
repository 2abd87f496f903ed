// Stands in for MPAndroidChart's PieEntry (not served): one slice value; the stand-in chart draws
// no label.
package com.github.mikephil.charting.data

class PieEntry(val value: Float, label: String?)
