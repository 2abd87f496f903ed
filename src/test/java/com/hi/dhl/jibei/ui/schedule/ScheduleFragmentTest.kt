/*
 * Checks the schedule tab of the launcher with four schedules: two ahead and two past. The test
 * switches between the uncompleted and all filters, enters edit mode, and deletes one row by long
 * press. The adapter holds a header at position 0 and one trailing row, so an item count of n
 * means n - 2 schedules. In the all view, rows run from the nearest upcoming schedule to the most
 * recently past one, then the older past ones.
 */
package com.hi.dhl.jibei.ui.schedule

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addSchedule
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Lays the list out and reads the first text of each row between the header and the trailing row. */
fun titles(rv: RecyclerView): List<String> {
    // findViewHolderForAdapterPosition returns null for rows not yet laid out, so frames are run
    // first.
    idleFrames(100)
    // With itemCount 4 this reads positions 1 and 2. A count of 2, meaning no schedules, gives an
    // empty list.
    return (1 until rv.adapter!!.itemCount - 1).map {
        ((rv.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup).getChildAt(0) as TextView).text.toString()
    }
}

/** Starts the launcher and turns to the schedule tab, as a user does. */
fun Screens.openScheduleTab(): MainActivity {
    val activity = open(MainActivity::class.java).get()
    idleFrames(10)
    // The launcher opens on another tab; this click switches to the schedule tab.
    activity.findViewById<View>(R.id.bottomMenuSchedule).performClick()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest {
    @get:Rule val screens = Screens()

    @Test
    fun listIsSortedFilteredEditedAndDeletedFrom() {
        addSchedule("older", -5)
        addSchedule("later", 3)
        addSchedule("past", -2)
        addSchedule("soon", 1)
        val activity = screens.openScheduleTab()
        val rv = activity.findViewById<RecyclerView>(R.id.mScheduleRv)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // uncompleted (not expired) only at first, the header counts the year's days
        waitFor { rv.adapter!!.itemCount == 4 }
        assertEquals(listOf("soon", "later"), titles(rv))
        val header = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.mTotalYearTv)
        assertTrue(header.isShown && header.text.startsWith("今年还剩"))
        // Only one of the two filter items is visible at a time; the hidden one is the filter
        // already in force.
        assertTrue(menu.findItem(R.id.ivShowAllSchedule).isVisible && !menu.findItem(R.id.ivShowUncompleted).isVisible)

        shadowOf(activity).clickMenuItem(R.id.ivShowAllSchedule)
        waitFor { rv.adapter!!.itemCount == 6 }
        assertEquals(listOf("soon", "later", "past", "older"), titles(rv))
        // The header's year count is shown only under the uncompleted filter.
        assertFalse(header.isShown)
        // edit mode keeps every schedule that is shown
        shadowOf(activity).clickMenuItem(R.id.itpDelete)
        // Entering edit mode with the delete item leaves the six items in place.
        waitFor { rv.adapter!!.itemCount == 6 }
        assertEquals(listOf("soon", "later", "past", "older"), titles(rv))
        shadowOf(activity).clickMenuItem(R.id.itpSelectAll)
        shadowOf(activity).clickMenuItem(R.id.ivShowUncompleted)
        assertEquals(listOf("soon", "later"), titles(rv))
        assertTrue(header.isShown)

        // edit mode: delete and select-all take turns in the toolbar
        shadowOf(activity).clickMenuItem(R.id.itpDelete)
        assertTrue(!menu.findItem(R.id.itpDelete).isVisible && menu.findItem(R.id.itpSelectAll).isVisible)
        shadowOf(activity).clickMenuItem(R.id.itpSelectAll)
        assertTrue(menu.findItem(R.id.itpDelete).isVisible && !menu.findItem(R.id.itpSelectAll).isVisible)

        // long-press, confirm: the row is gone
        waitFor { rv.adapter!!.itemCount == 4 }
        assertEquals(listOf("soon", "later"), titles(rv))
        // Position 2 is the row for later, since position 1 holds soon.
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定删除这个日程吗？", dialog.findViewById<TextView>(R.id.tip).text)
        // btnLeft is the confirming button, since the count then drops to 3 and only soon is left.
        dialog.findViewById<View>(R.id.btnLeft).performClick()
        waitFor { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("soon"), titles(rv))
    }
}
