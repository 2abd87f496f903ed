/*
 * Robolectric tests read schedules back through ScheduleRepository from the app's Koin graph.
 * Schedules are stored with due times set in days from the start of today. The read list is then
 * checked for order, for the derived complete and showComplete flags and for joined categories.
 * Each repository call runs inside offMain, on a thread of its own, because Room refuses the main
 * thread.
 */
package com.hi.dhl.jibei.dao

import com.hi.dhl.jibei.addSchedule
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScheduleRepositoryTest {

    @Test
    fun activeComeFirstThenExpiredWithTiesByUpdateTime() {
        // The first saved category is expected to get id 1, the categoryId the evening schedule
        // uses below.
        offMain { koin<CategoryRepository>().save(CategoryModel(sortName = "Work")) }
        addSchedule("in five days", 5, updateTime = 9)
        addSchedule("tomorrow morning", 1, updateTime = 1, hour = 8)
        // Both are due tomorrow, at 8:00 with updateTime 1 and at 20:00 with updateTime 2; the
        // expected order puts 20:00 first.
        addSchedule("tomorrow evening", 1, updateTime = 2, hour = 20, categoryId = 1)
        // The default hour 12 puts this one at noon today; it is still expected among the active
        // rows, with complete 0.
        addSchedule("today", 0)
        addSchedule("three days ago", -3, updateTime = 9)
        addSchedule("yesterday, old", -1, updateTime = 1)
        addSchedule("yesterday, new", -1, updateTime = 2)
        val list = offMain { koin<ScheduleRepository>().getSchedules() }

        // active: nearer day first, same day newer update first; expired: nearest past day first
        assertEquals(listOf("today", "tomorrow evening", "tomorrow morning", "in five days",
            "yesterday, new", "yesterday, old", "three days ago"), list.map { it.title })
        // expired ones count as complete; only the first expired one shows the complete mark
        assertEquals(listOf(0, 0, 0, 0, 1, 1, 1), list.map { it.complete })
        assertEquals(listOf("yesterday, new"), list.filter { it.showComplete }.map { it.title })
        // a schedule with a category carries it
        assertEquals(listOf("tomorrow evening" to "Work"),
            list.filter { it.categoryModel != null }.map { it.title to it.categoryModel!!.sortName })
    }

    @Test
    fun storedCompletionHoldsBeforeTheDate() {
        val repository = koin<ScheduleRepository>()
        offMain { repository.addSchedule(ScheduleModel(title = "done early", complete = 1, categoryId = 0,
            expireTime = DateFormatter.getTodayRange()[0] + 3 * 86_400_000L, createTime = 0, updateTime = 0)) }
        // single() also checks that exactly one schedule is stored.
        val stored = offMain { repository.getSchedules() }.single()
        // Due three days ahead yet stored with complete 1, which is read back unchanged.
        assertEquals(1, stored.complete)
        // saving it again keeps the state
        offMain { repository.updateSchedule(stored) }
        assertEquals(1, offMain { repository.getSchedules() }.single().complete)
    }
}
