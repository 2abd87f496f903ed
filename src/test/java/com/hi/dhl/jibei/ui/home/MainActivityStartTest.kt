package com.hi.dhl.jibei.ui.home

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.App
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.ui.label.LabelViewModel
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.base.adapter.BaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import kotlin.concurrent.thread

/** Runs the main looper for [ms] of clock time: delayed messages and layout passes. */
internal fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

/** Room refuses the main thread; the tests read the database from another one. */
internal fun <T> offMain(block: () -> T): T {
    var result: Result<T>? = null
    thread { result = runCatching(block) }.join()
    return result!!.getOrThrow()
}

/** A label added as the label add screen adds it, through LabelViewModel.insertLabel. */
internal fun addLabel(name: String, color: String): LableDataItem {
    val vm = GlobalContext.get().get<LabelViewModel>()
    vm.insertLabel(LabelTable(cuid = 0, labelName = name, labelColor = color, createTime = 0, updateTime = 0))
    waitFor { vm.labelItemLiveData.value != null }
    return vm.labelItemLiveData.value!!
}

/** Rows of [template] saved between [start] and [end], as label id to blocks. */
internal fun savedRows(start: Long, end: Long, template: Int = 0) = offMain {
    GlobalContext.get().get<TimeBlockRepository>().getTimeBlockTables(start, end, template)
}.map { it.labelId to it.timeBlock }.toSet()

internal fun block(grid: RecyclerView, position: Int): View =
    grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.blockLayout)

internal fun labelEntry(labels: RecyclerView, position: Int): View =
    labels.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.nameView)

internal fun colorOf(view: View) = (view.background as? ColorDrawable)?.color

internal fun modelAt(grid: RecyclerView, position: Int) =
    (grid.adapter as BaseAdapter).getItems()[position] as TimeBlockModel

/** Starts the launcher activity and waits for its fragments, today's grid and the label list. */
internal fun startHome(): MainActivity {
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    idle(10)
    waitFor {
        activity.homeFragment.mEventRecyclerAdapter.getItems().size == 96 &&
                activity.homeFragment.mLabelRecyclerAdapter.itemCount > 1
    }
    idle(100)
    return activity
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp")
class MainActivityStartTest {

    /** J1: App, then MainActivity with toolbar, drawer and bottom menu, and after its 5 ms message both fragments. */
    @Test
    fun startsWithToolbarDrawerBottomMenuAndFragments() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle(10)
        assertTrue(activity.homeFragment.isVisible && activity.scheduleFragment.isAdded)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(activity.supportActionBar != null)

        activity.findViewById<View>(R.id.bottomMenuSchedule).performClick()
        idle()
        assertTrue(activity.homeFragment.isHidden && activity.scheduleFragment.isVisible)
        assertTrue(activity.findViewById<View>(R.id.tvBottomDay).isSelected)
        assertEquals(activity.getString(R.string.tab_main_schedule), toolbar.title)
        activity.findViewById<View>(R.id.bottomMenuHome).performClick()
        idle()
        assertTrue(activity.homeFragment.isVisible && activity.scheduleFragment.isHidden)

        val drawer = activity.findViewById<DrawerLayout>(R.id.lyDrawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        // the drawer slides in over the next frames
        repeat(30) { idle(16); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}
