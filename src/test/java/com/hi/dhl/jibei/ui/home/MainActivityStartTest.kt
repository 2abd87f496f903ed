/*
 * Holds shared helpers for the home tests and a start-up test of MainActivity. The helpers reach
 * into the grid and label RecyclerViews by adapter position. startHome opens the activity and
 * waits until the grid holds a full day and the label list has loaded, so callers can tap views at
 * once. The test checks the app class, the two fragments and the toolbar, switches between the
 * bottom menu's tabs, and opens the drawer through the toolbar's navigation button.
 */
package com.hi.dhl.jibei.ui.home

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.App
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.databinding.ActivityMainBinding
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.base.adapter.BaseAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Throws if the position has no bound view holder, so the grid must be laid out with that position
 * on screen.
 */
internal fun block(grid: RecyclerView, position: Int): View =
    grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.blockLayout)

internal fun labelEntry(labels: RecyclerView, position: Int): View =
    labels.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(R.id.nameView)

/**
 * Null when the background is not a ColorDrawable.
 */
internal fun colorOf(view: View) = (view.background as? ColorDrawable)?.color

/**
 * The item index equals the adapter position, and the cast fails on any item that is not a
 * TimeBlockModel.
 */
internal fun modelAt(grid: RecyclerView, position: Int) =
    (grid.adapter as BaseAdapter).getItems()[position] as TimeBlockModel

/** Starts the launcher activity and waits for its fragments, today's grid and the label list. */
internal fun Screens.startHome(): MainActivity {
    val activity = open(MainActivity::class.java).get()
    idleFrames(10)
    // 96 items are 24 hours times four quarter-hour blocks.
    waitFor {
        activity.homeFragment.mEventRecyclerAdapter.getItems().size == 96 &&
                activity.homeFragment.mLabelRecyclerAdapter.itemCount > 1
    }
    idleFrames(100)
    return activity
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp")
class MainActivityStartTest {
    @get:Rule val screens = Screens()

    /** App, then MainActivity with toolbar, drawer and bottom menu, and after its 5 ms message both fragments. */
    @Test
    fun startsWithToolbarDrawerBottomMenuAndFragments() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = screens.open(MainActivity::class.java).get()
        idleFrames(10)
        assertTrue(activity.homeFragment.isVisible && activity.scheduleFragment.isAdded)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertTrue(activity.supportActionBar != null)
        // The layout is inflated apart from the activity to check its structure: the toolbar must
        // sit directly inside contentLayout.
        val binding = DataBindingUtil.inflate<ActivityMainBinding>(activity.layoutInflater, R.layout.activity_main, null, false)
        assertSame(binding.root.findViewById<View>(R.id.toolbar).parent, binding.contentLayout)

        activity.findViewById<View>(R.id.bottomMenuSchedule).performClick()
        idleFrames(0)
        assertTrue(activity.homeFragment.isHidden && activity.scheduleFragment.isVisible)
        assertTrue(activity.findViewById<View>(R.id.tvBottomDay).isSelected)
        assertEquals(activity.getString(R.string.tab_main_schedule), toolbar.title)
        activity.findViewById<View>(R.id.bottomMenuHome).performClick()
        idleFrames(0)
        assertTrue(activity.homeFragment.isVisible && activity.scheduleFragment.isHidden)

        val drawer = activity.findViewById<DrawerLayout>(R.id.lyDrawer)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }
            .first { it.contentDescription == toolbar.navigationContentDescription }.performClick()
        // the drawer slides in over the next frames
        repeat(30) { idleFrames(16); drawer.computeScroll() }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
    }
}
