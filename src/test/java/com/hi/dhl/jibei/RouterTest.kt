/*
 * Robolectric tests of ARouter navigation. One loads the jibei route group into a map and checks
 * that every path builds an instance of its registered destination class. The other taps the
 * find-day menu item and checks that a new ScheduleFragment goes into flLaunch with one back-stack
 * entry.
 */
package com.hi.dhl.jibei

import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Group$$jibei`
import com.hi.dhl.jibei.ui.schedule.ScheduleFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The routed fragments. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {
    @get:Rule val screens = Screens()

    @Test
    fun everyRoutedPathGivesItsFragment() {
        val routes = HashMap<String, RouteMeta>().also { `ARouter$$Group$$jibei`().loadInto(it) }
        // The count pins the table at nine routes, so adding or removing a route means changing
        // this number.
        assertEquals(9, routes.size)
        routes.forEach { (path, meta) ->
            assertEquals(path, meta.destination, ARouter.getInstance().build(path).navigation()?.javaClass)
        }
    }

    @Test
    fun findDayMenuAddsTheScheduleFragmentOverTheHome() {
        val main = screens.open(MainActivity::class.java).get()
        idleFrames(10)
        shadowOf(main).clickMenuItem(R.id.ivFindDay)
        idleFrames()
        val launched = main.supportFragmentManager.findFragmentById(R.id.flLaunch)
        // !== keeps the activity's own scheduleFragment from passing; the added fragment must be a
        // separate instance.
        assertTrue(launched is ScheduleFragment && launched.isVisible && launched !== main.scheduleFragment)
        assertEquals(1, main.supportFragmentManager.backStackEntryCount)
    }
}
