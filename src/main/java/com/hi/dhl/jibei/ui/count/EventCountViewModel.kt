/*
 * Builds per-label time-block counts for a date range and publishes them through counts for the
 * statistics screen. Each load method works out a start, an end and a max and hands them to
 * loadCounts. loadCounts runs its work inside launch, queries one count per label, and posts the
 * labels that have blocks as a single list.
 */
package com.hi.dhl.jibei.ui.count

import androidx.lifecycle.MutableLiveData

import app.logging.AppLogger
import com.hi.dhl.jibei.base.BaseViewModel
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jutils.DateFormatter

/**
 * 事件统计的==>ViewModel_事件统计
 */
class EventCountViewModel(
    val statsRepository: TimeBlockRepository,
    val eventTypeSource: LabelRepository) : BaseViewModel() {

    /**
     * Receives a fresh list on each load. It holds only labels whose count was above zero, so it
     * may be empty.
     */
    val counts = MutableLiveData<MutableList<EventCountItem>>()

    /**
     * max is copied unchanged into every EventCountItem, while mode goes only to countTimeBlocks.
     */
    fun loadCounts(start: Long, end: Long, max: Int, mode: Int = 0) {

        launch {
            // 事件分类, 然后按照每个分类, 去查询统计.
            val tempCounts = mutableListOf<EventCountItem>()
            eventTypeSource.getEntityList().forEach { item: LabelTable ->

                val blockCount = statsRepository.countTimeBlocks(item.id, start, end, mode)

                AppLogger.error("total = $blockCount name = ${item.labelName}")
                // Labels with no blocks are dropped. For example, if only 2 of 5 labels have
                // blocks in the range, the list holds 2 items.
                if (blockCount > 0) {
                    tempCounts.add(EventCountItem(item.labelName, item.labelColor, blockCount, max))
                }
            }
            // postValue rather than setValue, so the list can be delivered from a background
            // thread. Posts made close together may be merged, and only the last one is seen.
            counts.postValue(tempCounts)
        }
    }

    fun loadDefaultRange() {
        val range = DateFormatter.StatisticsRanges.defaultRange()
        // Days times 24 * 4, e.g. 7 days gives 672; this value is passed as max.
        val max = DateFormatter.StatisticsRanges.dayCount(System.currentTimeMillis()) * 24 * 4
        loadCounts(range[0], range[1], max)
    }

    /** 当前选中方式时的时间段
     */
    fun loadSelectedRange() {
        val range = DateFormatter.StatisticsRanges.selectedRange()
        // Uses the day span between the selected bounds; for example, a span of 3 days gives 288.
        val max = DateFormatter.daysBetween(range[0], range[1]) * 24 * 4
        loadCounts(range[0], range[1], max)
    }

    /**
     * 今天[0点-24点]
     */
    fun loadToday() {
        val today = DateFormatter.startOfDay(System.currentTimeMillis())
        // The end is start plus 86,400,000 ms (one day), and 24 * 4 = 96 is passed as max.
        loadCounts(today, today + 24 * 60 * 60 * 1000L, 24 * 4)
    }

    /**  最近一周
     */
    fun loadLastWeek() {
        val lastWeek = DateFormatter.StatisticsRanges.lastWeekRange()
        loadCounts(lastWeek[0], lastWeek[1], 24 * 4 * 7)
    }
    /**  最近一个月
     */
    fun loadLastMonth() {
        val lastMonth = DateFormatter.StatisticsRanges.lastMonthRange()
        val max = DateFormatter.StatisticsRanges.lastMonthDayCount() * 24 * 4
        loadCounts(lastMonth[0], lastMonth[1], max)
    }
}
