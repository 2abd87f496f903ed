/*
 * A Robolectric test drives the category screen through its add menu, name dialog and options
 * dialog. It reads row texts from the RecyclerView to check that a category is added, refused when
 * the name repeats, renamed and deleted. Saves finish asynchronously, so each step polls with
 * waitFor until the adapter count, a toast or the row texts change.
 */
package com.hi.dhl.jibei.ui.category

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScheduleCategoryActivityTest {
    @get:Rule val screens = Screens()

    @Test
    fun categoriesAreAddedOnceRenamedAndDeleted() {
        val activity = screens.open(ScheduleCategoryActivity::class.java).get()
        val rv = activity.findViewById<RecyclerView>(R.id.rvCategory)
        fun names(): List<String> {
            // 600 ms of looper time lets delayed messages and layout passes run before the view
            // holders are read.
            idleFrames(600)
            // itemCount is one more than the number of categories (2 with one name, 1 after the
            // delete), so the last position is left out.
            return (0 until rv.adapter!!.itemCount - 1).map {
                ((rv.findViewHolderForAdapterPosition(it)!!.itemView as ViewGroup).getChildAt(0) as TextView).text.toString()
            }
        }
        // Fills the name field of the newest dialog and presses its confirm button.
        fun enterName(name: String) = ShadowDialog.getLatestDialog().run {
            findViewById<EditText>(R.id.mCategoryNameEt).setText(name)
            findViewById<View>(R.id.mSureBtn).performClick()
        }
        fun options(button: Int) {
            // Tapping the first row opens the options dialog, where the given button is pressed.
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(button).performClick()
        }

        shadowOf(activity).clickMenuItem(R.id.itemAdd)
        enterName("Work")
        waitFor { rv.adapter!!.itemCount == 2 }
        assertEquals(listOf("Work"), names())
        // No toast after the first save: a new name brings no warning.
        assertNull(ShadowToast.getTextOfLatestToast())

        // the same name again: a warning, no second row
        shadowOf(activity).clickMenuItem(R.id.itemAdd)
        enterName("Work")
        // The duplicate is reported only through this toast; the rows stay as they were.
        waitFor { ShadowToast.getTextOfLatestToast() == "已有同名类别" }
        assertEquals(listOf("Work"), names())

        // options -> rename: the name dialog starts with the old name
        options(R.id.btnModify)
        assertEquals("Work", ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.mCategoryNameEt).text.toString())
        enterName("Home")
        // names() idles the looper on each poll, so the wait lasts until the row shows the new
        // name.
        waitFor { names() == listOf("Home") }

        options(R.id.btnDel)
        waitFor { rv.adapter!!.itemCount == 1 }
    }
}
