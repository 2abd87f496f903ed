/*
 * Checks the event count screen, which sums each label's recorded quarter-hour blocks over a
 * chosen range and shows them as a list and a pie chart. The first test stores blocks for two
 * labels on several days and opens the screen on today's range. Each range picked from the more
 * menu's dialog must then update both the toolbar title and the per-label hours. The second test
 * checks that a range with no blocks shows only the message view.
 */
package com.hi.dhl.jibei.ui.count

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.PieChart
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.noon
import com.hi.dhl.jibei.storeBlocks
import com.hi.dhl.jibei.texts
import com.hi.dhl.jibei.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class EventCountTest {
    @get:Rule val screens = Screens()

    @Test
    fun timePerLabelForEachRange() {
        // Each label's colour string comes back as its pie slice colour, so "#FF0000" must match
        // Color.RED.
        val read = addLabel("读书", "#FF0000").lableId
        val run = addLabel("跑步", "#00FF00").lableId
        // Three blocks for 读书 give 0.75 hours at 15 minutes each, and one block for 跑步 gives 0.25.
        storeBlocks(read, "1,2,3")
        storeBlocks(run, "4")
        // The expected totals place noon(3) in the week, noon(20) in the 30-day range and noon(60)
        // only in the quarter: for the week 读书 is 0.75 + 0.5 = 1.25, and for the quarter 1.25 +
        // 0.25 = 1.50.
        storeBlocks(read, "5,6", noon(3))
        storeBlocks(run, "7,8", noon(20))
        storeBlocks(read, "9", noon(60))
        val activity = screens.open(EventCountActivity::class.java).get()
        val list = activity.findViewById<RecyclerView>(R.id.rvEventCount)
        // each row shows the label and its hours, e.g. "0.75 / 24小时"
        val rows = { texts(list).map { it.substringBefore(" /") } }
        val title = { activity.findViewById<Toolbar>(R.id.toolbar).title.toString() }

        waitFor { rows() == listOf("读书", "0.75", "跑步", "0.25") }
        assertEquals("今天", title())
        // Slices follow the row order, so values and colours are compared as ordered lists.
        val chart = activity.findViewById<PieChart>(R.id.mPieChat).data!!.dataSet
        assertEquals(listOf(0.75f, 0.25f), chart.entries.map { it.value })
        assertEquals(listOf(Color.RED, Color.GREEN), chart.colors)

        listOf(
            Triple(R.id.mCountWeekTv, "最近一周", listOf("读书", "1.25", "跑步", "0.25")),
            Triple(R.id.mCountMonthTv, "最近30天", listOf("读书", "1.25", "跑步", "0.75")),
            Triple(R.id.mCountQuarterTv, "所选时间段", listOf("读书", "1.50", "跑步", "0.75")),
            Triple(R.id.mCountYearTv, "最近一个月", listOf("读书", "1.25", "跑步", "0.75")),
            Triple(R.id.mCountTodayTv, "今天", listOf("读书", "0.75", "跑步", "0.25"))
        ).forEach { (range, name, shown) ->
            shadowOf(activity).clickMenuItem(R.id.action_more)
            ShadowDialog.getLatestDialog().findViewById<View>(range).performClick()
            // Title and rows are awaited together because the new range's totals arrive after the
            // click.
            waitFor { title() == name && rows() == shown }
        }
    }

    @Test
    fun emptyRangeShowsTheMessage() {
        // The only block is dated noon(3), which the first test shows lies outside today's totals,
        // so today's range is empty.
        storeBlocks(addLabel("读书", "#FF0000").lableId, "1", noon(3))
        val activity = screens.open(EventCountActivity::class.java).get()
        val message = activity.findViewById<View>(R.id.mDataTv)
        waitFor { message.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.mPieChat).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvEventCount).visibility)
    }
}
