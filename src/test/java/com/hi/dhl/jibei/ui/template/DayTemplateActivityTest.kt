/*
 * Drives the day template screen with fixed screen qualifiers. Two templates are marked with one
 * label, and a selection is dropped on switching templates. A block is removed through the snack's
 * delete and a confirm dialog. The templates are then applied to day ranges of the current week.
 * Template rows are stored between DayTemplateActivity.startTime and endTime, told apart by
 * savedRows' last argument. Applied rows land in each day, as pairs of label id and block list.
 */
package com.hi.dhl.jibei.ui.template

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.savedRows
import com.hi.dhl.jibei.ui.home.block
import com.hi.dhl.jibei.ui.home.labelEntry
import com.hi.dhl.jibei.ui.home.modelAt
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp")
class DayTemplateActivityTest {
    @get:Rule val screens = Screens()

    /** Two templates are labelled and trimmed, then applied to the weekend, weekdays, the week and today. */
    @Test
    fun templatesAreLabelledTrimmedAndApplied() {
        val label = addLabel("运动", "#0000FF")
        val activity = screens.open(DayTemplateActivity::class.java).get()
        val grid = activity.findViewById<RecyclerView>(R.id.mScheduleRv)
        val labels = activity.findViewById<RecyclerView>(R.id.mLabelRv)
        fun tap(id: Int) = activity.findViewById<View>(id).performClick()
        // Selects the given blocks, taps the first label entry, then waits until the last selected
        // block carries the label's id.
        fun label(vararg positions: Int) {
            positions.forEach { block(grid, it).performClick() }
            labelEntry(labels, 0).performClick()
            waitFor { modelAt(grid, positions.last()).lableID == label.lableId }
            idleFrames(600)
        }
        fun apply(option: Int) {
            tap(R.id.mSaveTv)
            ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
            idleFrames(600)
        }
        idleFrames(300)
        // Waits until the grid holds all 96 blocks and the label list holds more than one entry.
        waitFor { activity.mEventRecyclerAdapter.getItems().size == 96 && activity.mLabelRecyclerAdapter.itemCount > 1 }
        idleFrames(100)
        label(0, 1)

        // a selection made under one template is dropped with its snack when the other is picked
        block(grid, 3).performClick()
        tap(R.id.mTemplate2Btn)
        // Block 0 reading 0 shows that template 2, which has no labels yet, has been loaded.
        waitFor { modelAt(grid, 0).lableID == 0 }
        idleFrames(100)
        // The switch cleared the pending selection and disabled the snack's delete button.
        assertTrue(activity.mTimeEventVm.pendingBlocks.isEmpty() && !activity.findViewById<View>(R.id.mLabelSnackDelete).isEnabled)
        label(4, 5)
        block(grid, 5).performClick()
        tap(R.id.mLabelSnackDelete)
        waitFor { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
        waitFor { modelAt(grid, 5).lableID == 0 }
        val template = longArrayOf(DayTemplateActivity.startTime, DayTemplateActivity.endTime)
        // Stored block numbers are one more than grid positions. Positions 0 and 1 give "1,2". Of
        // positions 4 and 5, only 4 is left after the delete, which gives "5".
        assertEquals(setOf(label.lableId to "1,2"), savedRows(template[0], template[1], 1))
        assertEquals(setOf(label.lableId to "5"), savedRows(template[0], template[1], 2))

        idleFrames(600)
        apply(R.id.mWeekTv)  // template 2 on the weekend
        tap(R.id.mTemplate1Btn)
        apply(R.id.mWeekdayTv)  // template 1 on Monday to Friday
        apply(R.id.mAWeekTv)  // template 1 on the whole week: only the weekend takes it
        tap(R.id.mTemplate2Btn)
        apply(R.id.mTodayTv)  // template 2 today
        // One toast per apply, so the fourth one shows that all four applies have finished.
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.template_applied) && ShadowToast.shownToastCount() == 4 }

        val today = DateFormatter.getTodayRange()[0]
        val week = DateFormatter.weekPadTime().map { savedRows(it.time, DateFormatter.endOfDay(it)) }
        // Indexes 5 and 6 are the weekend and get both templates. Today gets both as well. Every
        // other weekday gets only template 1. Sets make the order of the pairs irrelevant.
        val expected = DateFormatter.weekPadTime().mapIndexed { index, date ->
            if (index >= 5) setOf(label.lableId to "5", label.lableId to "1,2")
            else if (date.time == today) setOf(label.lableId to "1,2", label.lableId to "5")
            else setOf(label.lableId to "1,2")
        }
        assertEquals(expected, week)
    }
}
