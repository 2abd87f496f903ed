/*
 * Checks how the home screen switches its quarter-hour grid between days. The first test saves one
 * block for today through the view model and picks another day by touching the month calendar. It
 * expects an empty grid and that month's title, then uses the find-today menu item to bring back
 * today's block and hide the item. The second test detaches the home fragment, lets the view model
 * publish new blocks, and reattaches it to check that the loading text is hidden.
 */
package com.hi.dhl.jibei.ui.home

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp")
class HomeDayViewTest {
    @get:Rule val screens = Screens()

    /**
     * Returns v and all its descendants depth first, so a view of a platform class can be found by
     * name anywhere inside the calendar.
     */
    private fun views(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps [day] of the month the calendar shows, as a finger does. */
    private fun tapDay(calendar: View, day: Int) {
        // Only a month view visible on screen is taken, so the page currently shown is the one
        // tapped.
        val month = views(calendar).first { it.javaClass.name == "android.widget.SimpleMonthView" && it.getGlobalVisibleRect(Rect()) }
        val bounds = Rect()
        // getBoundsForDay is called by reflection because the platform month view is not public
        // API; it writes the day's cell into bounds.
        month.javaClass.getMethod("getBoundsForDay", Int::class.java, Rect::class.java).invoke(month, day, bounds)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            month.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, bounds.exactCenterX(), bounds.exactCenterY(), 0))
        }
    }

    /**
     * The month is zero-padded, so title(y, 3) ends in "年03月".
     */
    private fun title(year: Int, month: Int) = "${year}年%02d月".format(month)

    /** A picked day fills the grid with that day's blocks and the title with its month; "today" returns. */
    @Test
    fun pickedDayShowsItsBlocksAndFindTodayReturns() {
        val label = addLabel("读书", "#00FF00")
        val today = DateFormatter.getTodayRange()
        koin<TimeBlockViewModel>().run {
            // Block 1 is grid position 0, which the later checks read.
            selectedBlocks.add(1)
            saveLabelBlocks(label, today[0], today[1], 0)
            waitFor { timeModels.value != null }
        }
        val activity = screens.startHome()
        val grid = activity.findViewById<RecyclerView>(R.id.rvScheduleList)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val now = Calendar.getInstance()
        assertEquals(title(now[Calendar.YEAR], now[Calendar.MONTH] + 1), toolbar.title)
        assertEquals(label.lableId, modelAt(grid, 0).lableID)
        assertEquals(24, activity.homeFragment.mTime24HourAdapter.getItems().size)

        val calendar = activity.homeFragment.getScheduleLayout().getMonthCalendar()
        // Picks the 15th, or the 16th when today is the 15th, so the tapped day is never today.
        val day = if (now[Calendar.DAY_OF_MONTH] == 15) 16 else 15
        tapDay(calendar, day)
        assertEquals(day, calendar.selectDay)
        idleFrames(350)
        waitFor { modelAt(grid, 0).lableID == 0 }
        // The adapter holds one item beyond the 96 quarter-hour blocks of a day.
        assertEquals(96, grid.adapter!!.itemCount - 1)
        assertEquals(title(calendar.selectYear, calendar.selectMonth + 1), toolbar.title)
        assertTrue(toolbar.menu.findItem(R.id.ivFindToday).isVisible)

        shadowOf(activity).clickMenuItem(R.id.ivFindToday)
        idleFrames(350)
        waitFor { modelAt(grid, 0).lableID == label.lableId }
        assertEquals(title(now[Calendar.YEAR], now[Calendar.MONTH] + 1), toolbar.title)
        assertFalse(toolbar.menu.findItem(R.id.ivFindToday).isVisible)
    }

    /** Blocks that arrive while the home view is gone (another screen took its place) are dropped until it is back. */
    @Test
    fun blocksArrivingWithoutTheHomeViewWaitForIt() {
        val activity = screens.startHome()
        val home = activity.homeFragment
        activity.supportFragmentManager.beginTransaction().detach(home).commitNow()
        val today = DateFormatter.getTodayRange()
        val shown = home.mTimeEventVm.timeModels.value
        home.mTimeEventVm.refreshBlocks(today[0], today[1], 0)
        // Compared by identity, so a new list counts even if its contents equal the old one.
        waitFor { home.mTimeEventVm.timeModels.value !== shown }
        activity.supportFragmentManager.beginTransaction().attach(home).commitNow()
        idleFrames()
        assertEquals(View.GONE, home.requireView().findViewById<View>(R.id.mLoadingTv).visibility)
    }
}
