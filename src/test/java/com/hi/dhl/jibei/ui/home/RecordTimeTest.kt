/*
 * Checks recording time on the home grid. A tap, or a long press followed by a drag, selects
 * blocks, and the snack text shows their total length. Tapping a label then saves the selection
 * under it.
 */
package com.hi.dhl.jibei.ui.home

import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.savedRows
import com.hi.dhl.jibei.ui.label.LabelMangerActivity
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h731dp")
class RecordTimeTest {
    @get:Rule val screens = Screens()

    /** A finger moving over the grid to the block at [position] (the drag after a long press). */
    private fun dragTo(grid: RecyclerView, position: Int, action: Int = MotionEvent.ACTION_MOVE) {
        val item = grid.findViewHolderForAdapterPosition(position)!!.itemView
        val now = SystemClock.uptimeMillis()
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, action,
                (item.left + item.right) / 2f, (item.top + item.bottom) / 2f, 0))
    }

    private fun snack(activity: MainActivity) = activity.findViewById<TextView>(R.id.mSelectTimeTv).text.toString()

    /** Tap and long-press drag select blocks, the snack shows their length, a label tap records them. */
    @Test
    fun selectedBlocksAreRecordedUnderTappedLabel() {
        val label = addLabel("工作", "#FF0000")
        val activity = screens.startHome()
        val grid = activity.findViewById<RecyclerView>(R.id.rvScheduleList)
        val labels = activity.findViewById<RecyclerView>(R.id.rvLables)

        // Nothing is selected yet, so the label tap only shows the toast.
        labelEntry(labels, 0).performClick()
        assertEquals("尚未选择时间块", ShadowToast.getTextOfLatestToast())

        block(grid, 0).performClick()
        // One block is 15 minutes.
        assertEquals("15分钟", snack(activity))
        // the long press drops the tap's selection and starts a drag over blocks 5 to 10
        block(grid, 4).performLongClick()
        dragTo(grid, 4)
        dragTo(grid, 9)
        dragTo(grid, 9, MotionEvent.ACTION_UP)
        // Positions 4 to 9 are six blocks, 6 × 15 = 90 minutes, shown as 1 hour 30 minutes.
        assertEquals("1小时30分钟", snack(activity))

        idleFrames(600)
        labelEntry(labels, 0).performClick()
        waitFor { modelAt(grid, 9).lableID == label.lableId }
        idleFrames(100)
        val today = DateFormatter.getTodayRange()
        // Block numbers are positions plus one, so positions 4 to 9 are saved as "5,6,7,8,9,10".
        assertEquals(setOf(label.lableId to "5,6,7,8,9,10"), savedRows(today[0], today[1]))
        // Positions 0, 10 and 11 must stay uncoloured, which also shows that the earlier tap on
        // position 0 was not kept.
        for (position in 0..11) {
            assertEquals(position in 4..9, colorOf(block(grid, position)) == Color.RED)
        }

        // With one label stored, the entry at position 1 opens the label manager instead of
        // recording.
        labelEntry(labels, 1).performClick()
        assertEquals(LabelMangerActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
