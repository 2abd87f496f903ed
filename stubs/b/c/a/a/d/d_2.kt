// Stands in for MPAndroidChart's PercentFormatter (short name b.c.a.a.d.d_2, not served): the
// formatter for the values of the given chart, which shows them as percentages.
package b.c.a.a.d

import com.github.mikephil.charting.charts.PieChart

class d_2(val chart: PieChart)
