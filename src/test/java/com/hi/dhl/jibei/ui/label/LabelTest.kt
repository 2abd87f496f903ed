/*
 * Checks the label screens and the label view model. Labels added through the form are stored and
 * listed by the manager, and deleting labels in the manager also clears their blocks from the home
 * grid. The form rejects a missing name or colour, and its header reports each edit once.
 * loadLabels adds the -1 entry depending on the type. A label event posted on the bus before any
 * screen opens is not delivered to screens that open later.
 */
package com.hi.dhl.jibei.ui.label

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.idleFrames
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jibei.storeBlocks
import com.hi.dhl.jibei.texts
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.arch.LiveBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LabelTest {
    @get:Rule val screens = Screens()

    /**
     * Idles frames first so the RecyclerView has laid out and bound the position; otherwise
     * findViewHolderForAdapterPosition returns null and the !! throws.
     */
    private fun row(list: RecyclerView, position: Int): View {
        idleFrames()
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Returns each stored label as "name colour", in the repository's order.
     */
    private fun storedLabels() = offMain { koin<LabelRepository>().getEntities().map { "${it.labelName} ${it.labelColor}" } }

    @Test
    fun addedLabelIsStoredAndListed() {
        val manager = screens.open(LabelMangerActivity::class.java)
        shadowOf(manager.get()).clickMenuItem(R.id.action_label_add)
        // Pauses and stops the manager as if the add screen covered it; it is restarted once the
        // form finishes.
        manager.pause().stop()
        val add = screens.open(LabelAddActivity::class.java, shadowOf(manager.get()).nextStartedActivity).get()

        val form = add.findViewById<RecyclerView>(R.id.mLabelAddRv)
        row(form, 0).findViewById<EditText>(R.id.titleEdit).setText("读书")
        // Row 2 maps to colors[1], as the later assertion shows.
        row(form, 2).performClick() // the second colour
        val colors = add.resources.getStringArray(R.array.label_colors)
        shadowOf(add).clickMenuItem(R.id.action_label_confirm_add)
        waitFor { add.isFinishing }

        manager.restart().start().resume()
        assertEquals(listOf("读书 ${colors[1]}"), storedLabels())
        assertEquals(listOf("读书"), texts(manager.get().findViewById<RecyclerView>(R.id.mLabelManagerRv)))
    }

    @Test
    fun deletedLabelsLeaveTheListAndTheHomeGrid() {
        val read = addLabel("读书", "#FF0000").lableId
        val run = addLabel("跑步", "#00FF00").lableId
        val sleep = addLabel("睡觉", "#0000FF").lableId
        storeBlocks(read, "1,2")
        storeBlocks(run, "3")
        storeBlocks(sleep, "4")
        val main = screens.open(MainActivity::class.java)
        idleFrames(10)
        val grid = { main.get().homeFragment.mEventRecyclerAdapter.getItems().map { (it as TimeBlockModel).lableID } }
        // Blocks 1 and 2 belong to 读书, block 3 to 跑步 and block 4 to 睡觉, at grid positions 0 to 3.
        waitFor { grid().take(4) == listOf(read, read, run, sleep) }
        main.pause().stop()

        val manager = screens.open(LabelMangerActivity::class.java).get()
        val list = manager.findViewById<RecyclerView>(R.id.mLabelManagerRv)
        waitFor { texts(list) == listOf("读书", "跑步", "睡觉") }
        // Row 0 is deleted twice, so 读书 goes first and then 跑步, each after the dialog's left
        // button.
        for (left in listOf(listOf("跑步", "睡觉"), listOf("睡觉"))) {
            idleFrames(600) // a second tap on the same icon within 500 ms is dropped
            row(list, 0).findViewById<View>(R.id.iconView).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnLeft).performClick()
            waitFor { texts(list) == left }
        }
        assertEquals(listOf("睡觉 #0000FF"), storedLabels())

        main.restart().start().resume()
        // The first three blocks lose their label and show id 0, while block 4 keeps 睡觉.
        waitFor { grid().take(4) == listOf(0, 0, 0, sleep) }
        val homeLabels = main.get().homeFragment.mLabelVm.labelListLiveData.value!!.map { it.lableName }
        // Every entry but the last must be 睡觉, and the last entry is not compared.
        assertEquals(listOf("睡觉"), homeLabels.dropLast(1))
    }

    @Test
    fun addingNeedsNameAndColour() {
        val add = screens.open(LabelAddActivity::class.java).get()
        shadowOf(add).clickMenuItem(R.id.action_label_confirm_add)
        assertEquals("名字不能为空", ShadowToast.getTextOfLatestToast())
        row(add.findViewById<RecyclerView>(R.id.mLabelAddRv), 0).findViewById<EditText>(R.id.titleEdit).setText("读书")
        shadowOf(add).clickMenuItem(R.id.action_label_confirm_add)
        assertEquals("必须选择一个颜色", ShadowToast.getTextOfLatestToast())
        idleFrames(200)
        assertFalse(add.isFinishing)
        assertEquals(emptyList<String>(), storedLabels())
    }

    @Test
    fun formHeaderTellsEachEditOnceAndGivesUpFocus() {
        val add = screens.open(LabelAddActivity::class.java).get()
        val form = add.findViewById<RecyclerView>(R.id.mLabelAddRv)
        row(form, 2).performClick() // each colour tap binds the header again
        row(form, 3).performClick()
        val names = mutableListOf<String>()
        // The listener is set after the rebinding taps, so a single setText must produce one
        // callback, not one per bind.
        add.lableMangerAddRecyclerAdapter.setOnTextChangedListener { names.add(it) }
        val title = row(form, 0).findViewById<EditText>(R.id.titleEdit)
        title.setText("读书")
        assertEquals(listOf("读书"), names)
        title.requestFocus()
        // Tapping the header row takes focus away from the title field.
        row(form, 0).performClick()
        assertFalse(title.hasFocus())
    }

    @Test
    fun loadLabelsAddsSelectAllForTypeZeroOrWhenEmpty() {
        val vm = koin<LabelViewModel>()
        fun load(type: Int): List<Int> {
            vm.labelListLiveData.value = null
            vm.loadLabels(type)
            waitFor { vm.labelListLiveData.value != null }
            return vm.labelListLiveData.value!!.map { it.lableId }
        }
        // With no labels both types give only the -1 entry; with two labels, type 0 appends -1
        // after them and type 1 leaves it out.
        assertEquals(listOf(-1), load(0))
        assertEquals(listOf(-1), load(1))
        val read = addLabel("读书", "#FF0000").lableId
        val run = addLabel("跑步", "#00FF00").lableId
        assertEquals(listOf(read, run, -1), load(0))
        assertEquals(listOf(read, run), load(1))
    }

    @Test
    fun labelEventPostedBeforeTheScreensOpenIsNotReplayed() {
        val bus = LiveBus.bus("refershLibel", LableDataItem::class.java)
        // Posted before any observer exists, so neither the home list nor the manager list may
        // show 旧的.
        bus.postOrSetValue(LableDataItem(7, "#FF0000", "旧的"))
        val main = screens.open(MainActivity::class.java).get()
        idleFrames(10) // the home fragment observes the bus while its activity is already started
        val home = main.homeFragment.requireView().findViewById<RecyclerView>(R.id.rvLables)
        waitFor { texts(home).isNotEmpty() }
        val manager = screens.open(LabelMangerActivity::class.java).get()
        val list = manager.findViewById<RecyclerView>(R.id.mLabelManagerRv)
        assertFalse(texts(home).contains("旧的"))
        assertEquals(emptyList<String>(), texts(list))
        bus.postOrSetValue(LableDataItem(8, "#00FF00", "新的"))
        // Checked right after the post without waitFor, so the manager's list must already show
        // 新的.
        assertEquals(listOf("新的"), texts(list))
    }
}
