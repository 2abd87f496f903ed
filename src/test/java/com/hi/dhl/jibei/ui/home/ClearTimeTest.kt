/*
 * Checks deleting recorded blocks through the home grid's label snack. Blocks 1 to 4 are first
 * recorded under one label. A selection holding only an empty block gets a toast and no dialog,
 * and cancel clears the selection. A mixed selection is deleted only after the dialog's left
 * button confirms it.
 */
package com.hi.dhl.jibei.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.savedRows
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
class ClearTimeTest {
    @get:Rule val screens = Screens()

    /** The snack's delete removes the saved blocks of the selection after confirming; toast and cancel. */
    @Test
    fun deleteRemovesSavedBlocksOfSelection() {
        val label = addLabel("工作", "#FF0000")
        val activity = screens.startHome()
        val grid = activity.findViewById<RecyclerView>(R.id.rvScheduleList)
        val today = DateFormatter.getTodayRange()
        (0..3).forEach { block(grid, it).performClick() }
        labelEntry(activity.findViewById(R.id.rvLables), 0).performClick()
        waitFor { modelAt(grid, 3).lableID == label.lableId }
        idleFrames(100)
        val delete = activity.findViewById<View>(R.id.mLabelSnackDelete)

        // Position 10 is block 11, which holds nothing, so the delete stops at the toast.
        block(grid, 10).performClick()
        delete.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.tip_select_empty_block) }
        assertNull(ShadowDialog.getLatestDialog())
        activity.findViewById<View>(R.id.mLabelSnackCancel).performClick()
        assertTrue(activity.homeFragment.mTimeEventVm.selectedBlocks.isEmpty())
        assertFalse(modelAt(grid, 10).isSelect)

        idleFrames(600)
        // Positions 2, 3 and 10 are blocks 3, 4 and 11, and deleting them trims the label's saved
        // row from "1,2,3,4" to "1,2".
        listOf(2, 3, 10).forEach { block(grid, it).performClick() }
        delete.performClick()
        waitFor { ShadowDialog.getLatestDialog() != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
        waitFor { modelAt(grid, 2).lableID == 0 }
        assertEquals(setOf(label.lableId to "1,2"), savedRows(today[0], today[1]))
        // Position 1 (block 2) was not selected, so it keeps the label.
        assertEquals(label.lableId, modelAt(grid, 1).lableID)
    }
}
