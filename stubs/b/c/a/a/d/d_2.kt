// Stands in for MPAndroidChart's PercentFormatter (short name b.c.a.a.d.d_2, not served): the
// value formatter handed to the chart data; the stand-in chart draws no value text, so it formats
// nothing.
package b.c.a.a.d

import com.github.mikephil.charting.charts.PieChart

class d_2(val chart: PieChart)
