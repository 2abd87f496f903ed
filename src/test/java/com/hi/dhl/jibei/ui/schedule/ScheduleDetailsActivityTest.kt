/*
 * Drives the schedule details screen under Robolectric. A category and a schedule are stored off
 * the main thread and read back, and the stored model is passed as an extra to open the details
 * screen. The test checks the shown texts and the progress bar against values from DateFormatter.
 * It then follows the edit menu into the add screen, saves a new title and date, and waits for the
 * details screen to show them. Last, cancel finishes the details screen, and the repository still
 * holds the edited schedule.
 */
package com.hi.dhl.jibei.ui.schedule

import android.content.Intent
import android.os.Parcel
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addSchedule
import com.hi.dhl.jibei.dao.CategoryRepository
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The intent as the system hands it to the started activity: through a Parcel, so its extras are copies. */
fun delivered(intent: Intent): Intent {
    val parcel = Parcel.obtain()
    intent.writeToParcel(parcel, 0)
    // Writing leaves the position at the end of the data, so it is rewound to 0 before the copy is
    // read back.
    parcel.setDataPosition(0)
    return Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
}

@RunWith(RobolectricTestRunner::class)
class ScheduleDetailsActivityTest {
    @get:Rule val screens = Screens()

    @Test
    fun detailsShowScheduleThenEditAndCancel() {
        val schedules = koin<ScheduleRepository>()
        offMain { koin<CategoryRepository>().save(CategoryModel(sortName = "Work")) }
        addSchedule("Trip", 3, categoryId = 1)
        // single() fails unless exactly one schedule is stored, so the model passed below is the
        // one just added.
        val model = offMain { schedules.getSchedules() }.single()
        val intent = Intent(RuntimeEnvironment.getApplication(), ScheduleDetailsActivity::class.java)
        val details = screens.open(ScheduleDetailsActivity::class.java, intent.putExtra("scheduleModelData", model)).get()
        idleFrames(600)
        fun text(id: Int) = details.findViewById<TextView>(id).text.toString()
        // passed is the day count from the first value of getYearRange to the start of today. With
        // passed 40 and three days left, the screen reads 已过40天 / 共43天 and the bar stands at 40 of
        // 43.
        val passed = DateFormatter.daysBetween(DateFormatter.getYearRange()[0], DateFormatter.getTodayRange()[0])
        assertEquals(listOf("Trip", DateFormatter.formatDate(model.expireTime), "Trip note", "类别：Work", "还有3天",
            "已过${passed}天 / 共${passed + 3}天"), listOf(R.id.mDetailsName, R.id.mDetailsTime, R.id.mDetailsNote,
            R.id.mDetailsCaetgory, R.id.mTotalYearTv, R.id.mPercentYear).map(::text))
        val progress = details.findViewById<ProgressBar>(R.id.mProgressBar)
        assertEquals(listOf(passed, passed + 3), listOf(progress.progress, progress.max))

        // edit opens the add screen filled with the schedule; saving shows the change here
        shadowOf(details).clickMenuItem(R.id.action_edit_schedule)
        // nextStartedActivity is the intent the edit item fired. Passing it through delivered
        // gives the add screen its own copy of the model, not the object the details screen holds.
        val edit = screens.open(ScheduleAddActivity::class.java, delivered(shadowOf(details).nextStartedActivity)).get()
        assertEquals("编辑日程", edit.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals(listOf("Trip", "Work"), listOf(R.id.mScheduleTitleEt, R.id.mSelectCategoryTv)
            .map { edit.findViewById<TextView>(it).text.toString() })
        edit.findViewById<EditText>(R.id.mScheduleTitleEt).setText("Trip home")
        edit.findViewById<View>(R.id.mSetTimeBtn).performClick()
        // The time dialog is confirmed without a change. The later 就是今天 shows that the date it
        // keeps is today.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mSureBtn).performClick()
        shadowOf(edit).clickMenuItem(R.id.menu_save)
        // Saving updates the details screen asynchronously, so the title is polled instead of read
        // at once.
        waitFor { text(R.id.mDetailsName) == "Trip home" }
        assertEquals("就是今天", text(R.id.mTotalYearTv))

        // cancel closes the details and keeps the edited schedule
        shadowOf(details).clickMenuItem(R.id.action_cancel_schedule)
        waitFor { details.isFinishing }
        assertEquals(listOf("Trip home"), offMain { schedules.getSchedules() }.map { it.title })
    }
}
