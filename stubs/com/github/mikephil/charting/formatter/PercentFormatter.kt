// Stands in for MPAndroidChart's PercentFormatter (not served): the value formatter handed to the
// chart data; the stand-in chart draws no value text, so it formats nothing.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.PieChart

class PercentFormatter(val chart: PieChart)
