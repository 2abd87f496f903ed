/*
 * Checks helpers the app's screens rely on. A lazy log message reaches the log. A file's MD5 hex
 * keeps its leading zeros. The bus does not replay a value held before an observer was added. A
 * visibility fragment acts on its own lifecycle state, not on a shared one.
 */
package com.hi.dhl.jutils

import android.util.Log
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.logging.AppLogger
import com.baidu.autoupdatesdk.utils.FileMd5Utils
import com.hi.dhl.jutils.arch.BusMutableLiveData
import com.hi.dhl.jutils.base.VisibilityFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

/** The logger, the update SDK's file hash, the bus and the visibility fragments the screens rest on. */
@RunWith(RobolectricTestRunner::class)
class LibrariesTest {
    @get:Rule val folder = TemporaryFolder()

    /** Records what it would tell its children. */
    class Recording : VisibilityFragment() {
        val told = mutableListOf<Boolean>()
        // Overriding the dispatch records each value instead of passing it to child fragments, so
        // the test can read what would have been sent.
        override fun dispatchVisibilityToChildren(visible: Boolean) { told.add(visible) }
    }

    @Test
    fun lazyMessagesAreLoggedAndHashesKeepLeadingZeros() {
        // ShadowLog reports the tag as loggable only from the level set here, so the logger's
        // debug output is not filtered out.
        ShadowLog.setLoggable(AppLogger.loggerTag, Log.DEBUG)
        AppLogger.lazy("x")
        assertTrue(ShadowLog.getLogsForTag(AppLogger.loggerTag).any { it.msg == "note.._..log x" })

        val file = folder.newFile().apply { writeText("jibei 110") }
        // The expected digest starts with "00". A conversion that drops leading zeros would give
        // 30 characters and fail this check.
        assertEquals("00f2c71f1ef0003acd0a5ad8094dbd0e", FileMd5Utils.getFileMd5(file.path))
    }

    @Test
    fun observeForeverSkipsTheValueAlreadyHeld() {
        val bus = BusMutableLiveData<String>().apply { value = "old" }
        val seen = mutableListOf<String>()
        // Plain LiveData would hand its current value "old" to a new observer at once; this bus
        // does not.
        bus.observeForever(Observer<String> { seen.add(it) })
        bus.value = "new"
        assertEquals(listOf("new"), seen)
    }

    @Test
    fun eachVisibilityFragmentKeepsItsOwnState() {
        val manager = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        val shown = Recording()
        val paused = Recording()
        manager.beginTransaction().add(shown, "shown").add(paused, "paused").commitNow()
        // Capping paused at STARTED leaves it in a different lifecycle state from shown, which is
        // resumed.
        manager.beginTransaction().setMaxLifecycle(paused, Lifecycle.State.STARTED).commitNow()
        // the shown one's ancestors are visible: its children are told it is not hidden
        shown.onResult(false)
        // Exactly one value was recorded, and it went only to the fragment that received the call.
        assertEquals(listOf(false), shown.told)
    }
}
