package com.hi.dhl.jibei.ui.home

import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jibei.savedRows
import com.hi.dhl.jibei.ui.template.DayTemplateActivity
import com.hi.dhl.jibei.waitFor
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules under recording, clearing and templates, through the view model and repository the screens use. */
@RunWith(RobolectricTestRunner::class)
class TimeBlockRulesTest {
    private val vm = koin<TimeBlockViewModel>()
    private val day = DateFormatter.getTodayRange()

    /** Selects [blocks], runs [action] and waits for the grid the view model rebuilds after it. */
    private fun select(vararg blocks: Int, action: TimeBlockViewModel.() -> Unit) {
        vm.timeModels.value = null
        vm.selectedBlocks.addAll(blocks.toList())
        vm.action()
        waitFor { vm.timeModels.value != null }
    }

    private fun save(label: LableDataItem, vararg blocks: Int, range: LongArray = day, template: Int = 0) =
        select(*blocks) { saveLabelBlocks(label, range[0], range[1], template) }

    @Test
    fun savingOverAnotherLabelTakesItsBlocks() {
        val a = addLabel("A", "#FF0000")
        val b = addLabel("B", "#00FF00")
        save(b, 5, 6)
        save(a, 1, 2)
        // b's own row comes first and grows; a's row, read after it, still gives up block 2
        save(b, 2, 7)
        assertEquals(setOf(b.lableId to "2,5,6,7", a.lableId to "1"), savedRows(day[0], day[1]))
        // a row whose every block is taken disappears; a new label gets a row of its own
        val c = addLabel("C", "#0000FF")
        save(c, 1, 5)
        assertEquals(setOf(b.lableId to "2,6,7", c.lableId to "1,5"), savedRows(day[0], day[1]))
    }

    @Test
    fun savingWithNothingSelectedStoresNoEmptyRow() {
        val a = addLabel("A", "#FF0000")
        val b = addLabel("B", "#00FF00")
        save(a)  // an empty day
        save(a, 1)
        save(b)  // a day with another label's row
        save(b, 2)
        assertEquals(setOf(a.lableId to "1", b.lableId to "2"), savedRows(day[0], day[1]))
    }

    @Test
    fun deletingSelectionTrimsPartialRowsAndRemovesFullOnes() {
        val a = addLabel("A", "#FF0000")
        val b = addLabel("B", "#00FF00")
        save(a, 1, 2, 3, 4)
        save(b, 10, 11)
        select(3, 4, 10, 11, 20) { syncTimeBlocks(day[0], day[1], 0) }
        assertEquals(setOf(a.lableId to "1,2"), savedRows(day[0], day[1]))
        assertTrue(vm.selectedBlocks.isEmpty())
    }

    @Test
    fun mergingTemplateKeepsOccupiedBlocks() {
        val a = addLabel("A", "#FF0000")
        val b = addLabel("B", "#00FF00")
        val c = addLabel("C", "#0000FF")
        val template = longArrayOf(DayTemplateActivity.startTime, DayTemplateActivity.endTime)
        save(a, 1, 2, 3, range = template, template = 1)
        save(b, 5, range = template, template = 1)
        save(c, 2, 5)
        var merged: Boolean? = null
        vm.mergeTimeBlocks(day[0], day[1], template[0], template[1], 1) { merged = it }
        waitFor { merged != null }
        assertEquals(setOf(c.lableId to "2,5", a.lableId to "1,3"), savedRows(day[0], day[1]))
        // an empty day takes the template's rows as they are
        val next = longArrayOf(day[1], DateFormatter.endOfDay(java.util.Date(day[1])))
        merged = null
        vm.mergeTimeBlocks(next[0], next[1], template[0], template[1], 1) { merged = it }
        waitFor { merged == true }
        assertEquals(setOf(a.lableId to "1,2,3", b.lableId to "5"), savedRows(next[0], next[1]))
        assertEquals(setOf(a.lableId to "1,2,3", b.lableId to "5"), savedRows(template[0], template[1], 1))
    }

    @Test
    fun blockRunsMarkOnlyTheirEnds() {
        val a = addLabel("A", "#FF0000")
        save(a, 1, 2, 3, 4, 6, 7, 9)
        val models = offMain { koin<TimeBlockRepository>().getTimeBlockModels(day[0], day[1], 0) }
        assertEquals(listOf(1, 2, 3, 4, 6, 7, 9), models.map { it.timebBlockNo })
        assertEquals(listOf(true, false, false, true, true, true, true), models.map { it.isShowWord })
        assertTrue(models.all { it.lableName == "A" && it.lableColor == "#FF0000" })
    }
}
