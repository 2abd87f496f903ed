/*
 * Robolectric tests drive the main activity's drawer menu by item id and check the intents and
 * toasts that follow. The feedback item must start a chooser around a mailto SENDTO intent with
 * the app name as subject, and the update item's toast must follow a version code stored in shared
 * preferences. The second test registers packages with the shadow package manager and opens a new
 * activity, then checks the store and calculator entries and the store link. Activities come from
 * the Screens rule, which tears them down after each test.
 */
package com.hi.dhl.jibei

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import androidx.drawerlayout.widget.DrawerLayout
import com.baidu.autoupdatesdk.BDAutoUpdateSDK
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The extras of MainActivity's drawer. */
@RunWith(RobolectricTestRunner::class)
class DrawerTest {
    @get:Rule val screens = Screens()

    /**
     * idleFrames(10) runs 10 ms of main-looper time after setup, so posted start-up work is done
     * before the menu is read.
     */
    private fun openMain(): MainActivity = screens.open(MainActivity::class.java).get().also { idleFrames(10) }

    /** The activity's drawer menu (the home fragment holds a view of the same id). */
    private fun MainActivity.drawer(): NavigationView {
        val layout = findViewById<DrawerLayout>(R.id.lyDrawer)
        // Only direct children are searched, so a NavigationView nested in the fragment is
        // skipped; single() fails unless exactly one is found.
        return (0 until layout.childCount).map { layout.getChildAt(it) }.filterIsInstance<NavigationView>().single()
    }

    @Test
    fun feedbackMailAndUpdateCheck() {
        val main = openMain()
        main.drawer().menu.performIdentifierAction(R.id.nvFeedBack, 0)
        // nextStartedActivity takes the oldest recorded start, so each check reads a new launch,
        // or null if there is none.
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto", mail.data!!.scheme)
        assertEquals(main.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))

        main.drawer().menu.performIdentifierAction(R.id.nvUpdate, 0)
        // Before any version code is stored, the update check gives this fixed toast.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast())
        // the update check's stand-in reads the latest version from this setting in place of a server
        main.getSharedPreferences(BDAutoUpdateSDK.PREFS_NAME, Context.MODE_PRIVATE).edit().putInt(BDAutoUpdateSDK.KEY_LATEST_VERSION_CODE, 2).commit()
        main.drawer().menu.performIdentifierAction(R.id.nvUpdate, 0)
        // With 2 stored, the toast names version 2.
        assertEquals("发现新版本（版本号 2）", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storeAndCalculatorEntriesFollowTheInstalledApps() {
        val bare = openMain()
        assertFalse(bare.drawer().menu.findItem(R.id.nvMarket).isVisible)
        // The calculator entry lives in the home fragment's own NavigationView; requireView throws
        // if the fragment has no view.
        val homeDrawer = { main: MainActivity -> main.homeFragment.requireView().findViewById<NavigationView>(R.id.navView) }
        assertFalse(homeDrawer(bare).menu.findItem(R.id.calculator).isVisible)

        listOf("com.baidu.appsearch", "com.android.calculator2").forEach {
            shadowOf(bare.packageManager).installPackage(PackageInfo().apply { packageName = it })
        }
        // A new activity is opened after the installs, so its setup sees both packages.
        val main = openMain()
        assertTrue(homeDrawer(main).menu.findItem(R.id.calculator).isVisible)
        assertTrue(main.drawer().menu.findItem(R.id.nvMarket).isVisible)
        main.drawer().menu.performIdentifierAction(R.id.nvMarket, 0)
        val market = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, market.action)
        assertEquals("market://details?id=com.hi.dhl.jibei", market.dataString)
        assertEquals("com.baidu.appsearch", market.`package`)
        // a store app with no page for the link: nothing opens and the app goes on
        shadowOf(main.application).checkActivities(true)
        // This tap runs with activity checks on, so a start that no installed activity resolves
        // throws instead of being recorded.
        main.drawer().menu.performIdentifierAction(R.id.nvMarket, 0)
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
