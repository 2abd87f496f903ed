package com.hi.dhl.jibei.ui.schedule

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import kotlin.concurrent.thread

const val DAY = 24 * 60 * 60 * 1000L

/** Runs [block] off the main thread, where Room allows queries, and returns its result. */
fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** A schedule due [days] days from the start of today, stored through the app's repository. */
fun addSchedule(title: String, days: Int, categoryId: Long = 0, updateTime: Long = 0, hour: Int = 12) =
    offMain { GlobalContext.get().get<ScheduleRepository>().addSchedule(ScheduleModel(title = title, note = "$title note",
        expireTime = DateFormatter.getTodayRange()[0] + days * DAY + hour * 3600_000L, categoryId = categoryId, createTime = 0, updateTime = updateTime)) }

/** Lays the list out and reads the first text of each row between the header and the trailing row. */
fun titles(rv: RecyclerView): List<String> {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    return (1 until rv.adapter!!.itemCount - 1).map {
        ((rv.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup).getChildAt(0) as TextView).text.toString()
    }
}

/**
 * Activities a test started. [closeAll] destroys them after the test: LiveBus lives as long as the
 * process, and an activity left alive would still answer the next test's bus posts.
 */
val started = mutableListOf<ActivityController<*>>()

fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
    Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

fun closeAll() {
    started.forEach { it.pause().stop().destroy() }
    started.clear()
}

/** Starts the launcher and turns to the schedule tab, as a user does. */
fun openScheduleTab(): MainActivity {
    val activity = start(MainActivity::class.java)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    activity.findViewById<View>(R.id.bottomMenuSchedule).performClick()
    return activity
}

@RunWith(RobolectricTestRunner::class)
class ScheduleFragmentTest {
    @After
    fun tearDown() = closeAll()

    @Test
    fun listIsSortedFilteredEditedAndDeletedFrom() {
        addSchedule("older", -5)
        addSchedule("later", 3)
        addSchedule("past", -2)
        addSchedule("soon", 1)
        val activity = openScheduleTab()
        val rv = activity.findViewById<RecyclerView>(R.id.mScheduleRv)
        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // uncompleted (not expired) only at first, the header counts the year's days
        waitFor { rv.adapter!!.itemCount == 4 }
        assertEquals(listOf("soon", "later"), titles(rv))
        val header = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.mTotalYearTv)
        assertTrue(header.isShown && header.text.startsWith("今年还剩"))
        assertTrue(menu.findItem(R.id.ivShowAllSchedule).isVisible && !menu.findItem(R.id.ivShowUncompleted).isVisible)

        shadowOf(activity).clickMenuItem(R.id.ivShowAllSchedule)
        waitFor { rv.adapter!!.itemCount == 6 }
        assertEquals(listOf("soon", "later", "past", "older"), titles(rv))
        assertFalse(header.isShown)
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
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performLongClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("确定删除这个日程吗？", dialog.findViewById<TextView>(R.id.tip).text)
        dialog.findViewById<View>(R.id.btnLeft).performClick()
        waitFor { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("soon"), titles(rv))
    }
}
