/*
 * Checks adding a schedule. The floating button on the schedule tab starts the add form, which
 * refuses to save with a toast until a date and then a title are set. A category is created and
 * picked through two dialogs. The saved schedule must then appear in the tab's list and in the
 * repository with its note and category.
 */
package com.hi.dhl.jibei.ui.schedule

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ScheduleAddActivityTest {
    @get:Rule val screens = Screens()

    @Test
    fun addButtonOpensFormThatSavesScheduleIntoList() {
        val main = screens.openScheduleTab()
        val rv = main.findViewById<RecyclerView>(R.id.mScheduleRv)
        // The list holds two items before anything is saved and three afterwards, with only the
        // new one among titles(rv).
        waitFor { rv.adapter!!.itemCount == 2 }
        main.findViewById<View>(R.id.mBtnFab).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ScheduleAddActivity::class.java.name, intent.component!!.className)
        val add = screens.open(ScheduleAddActivity::class.java, intent).get()

        // no date, then no title: a toast each, nothing saved
        shadowOf(add).clickMenuItem(R.id.menu_save)
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast())
        add.findViewById<View>(R.id.mSetTimeBtn).performClick()
        // Confirming the date dialog without changing it picks today, whose text parses back to
        // the start of today.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.mSureBtn).performClick()
        assertEquals(DateFormatter.getTodayRange()[0],
            DateFormatter.parseDate(add.findViewById<TextView>(R.id.mSelectDateTv).text.toString()))
        val today = Calendar.getInstance()
        // The month is zero-padded but the day is not, so month 3 and day 5 give "…/03/5".
        assertEquals("${today[Calendar.YEAR]}/%02d/${today[Calendar.DAY_OF_MONTH]}".format(today[Calendar.MONTH] + 1),
            add.findViewById<TextView>(R.id.mSelectDateTv).text.toString())
        shadowOf(add).clickMenuItem(R.id.menu_save)
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast())

        add.findViewById<EditText>(R.id.mScheduleTitleEt).setText("Buy milk")
        add.findViewById<EditText>(R.id.mScheduleNoteEt).setText("two litres")
        // category list dialog -> new category -> name dialog; the new category is listed and picked
        add.findViewById<View>(R.id.mScheduleCategoryRv).performClick()
        val list = ShadowDialog.getLatestDialog()
        list.findViewById<View>(R.id.mAddCategoryBtn).performClick()
        idleFrames(0)
        // The new-category button opens a second dialog over the list, so getLatestDialog now
        // returns the name dialog while list still holds the first one.
        val name = ShadowDialog.getLatestDialog()
        name.findViewById<EditText>(R.id.mCategoryNameEt).setText("Shop")
        name.findViewById<View>(R.id.mSureBtn).performClick()
        val categories = list.findViewById<RecyclerView>(R.id.mRecyclerView)
        // The list dialog shows the new category once it is stored.
        waitFor { categories.adapter!!.itemCount == 1 }
        idleFrames(100)
        categories.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleFrames(0)
        assertEquals("Shop", add.findViewById<TextView>(R.id.mSelectCategoryTv).text.toString())

        shadowOf(add).clickMenuItem(R.id.menu_save)
        waitFor { rv.adapter!!.itemCount == 3 }
        assertEquals(listOf("Buy milk"), titles(rv))
        // single() fails unless exactly one schedule was stored.
        val saved = offMain { koin<ScheduleRepository>().getSchedules() }.single()
        // The category's sortName holds the name typed in the dialog.
        assertEquals(listOf("two litres", "Shop"), listOf(saved.note, saved.categoryModel?.sortName))
        assertEquals(true, add.isFinishing)
    }
}
