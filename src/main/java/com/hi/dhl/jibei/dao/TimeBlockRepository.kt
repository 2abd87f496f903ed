/*
 * Wraps the time DAO for inserting, deleting and querying time blocks, and expands stored rows
 * into one display model per block. Each row stores its block numbers as a comma-separated string.
 * getTimeBlockModels looks up each row's label, skips rows with no label, and emits one
 * TimeBlockModel per number. countTimeBlocks adds up the lengths of those lists.
 */
package com.hi.dhl.jibei.dao

import app.logging.AppLogger
import com.hi.dhl.jibei.model.data.TimeBlock2Model
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.model.data.TimeBlockModel2
import com.hi.dhl.jibei.model.local.DaoProvider
import com.hi.dhl.jibei.model.local.table.TimeTable

class TimeBlockRepository(private val database: DaoProvider) {

  fun deleteAll() {
    database.timeDao().deleteAll()
  }

  fun deleteByLabel(labelId: Int) {
    database.timeDao().deleteByLabelId(labelId)
  }

  fun addTimeBlock(model: TimeBlockModel2) {
    database.timeDao().insert(TimeBlock2Model.converterToTable(model))
  }

  fun deleteTimeBlock(model: TimeTable) {
    database.timeDao().delete(model)
  }

  /**
   * Success means insert returned a value above zero.
   */
  fun saveTimeBlock(model: TimeTable) = database.timeDao().insert(model) > 0

  fun getAllTimeBlocks(): List<TimeBlockModel2> =
      database.timeDao().getAll().map { TimeBlock2Model.converterToModel(it) }

  fun getTimeBlockTables(start: Long, end: Long, template: Int): List<TimeTable> =
      database.timeDao().getByTimeRange(start, end, template)

  fun getTimeBlockModels(startTime: Long, endTime: Long, template: Int): MutableList<TimeBlockModel> {
    val data = mutableListOf<TimeBlockModel>()
    val timeData = database.timeDao().getModesByTimeRange(startTime, endTime, template)
    AppLogger.info("----timeData---- = $timeData")
    timeData.forEach {
      database.userDao().findById(it.labelId)?.let { labelTable ->
        AppLogger.info("----labelTable---- = $labelTable")
        // timeBlock must be non-null, or the !! throws; toInt below also throws on any non-numeric
        // entry.
        val list = it.timeBlock!!.split(",")

        list.forEachIndexed { index, s ->
          with(index) {
            //头尾是无条件接收，boolean全是true，断开
            data.add(
                TimeBlockModel(it.labelId, labelTable.labelName
                    ?: "--null", labelTable.labelColor!!, s.toInt(), false,
                    when (this) {
                      // The first and last entries are always true; a one-entry list also lands
                      // here.
                      0, list.size - 1 -> {
                        true
                      }
                      else -> {
                        //与前后两块都连续时为false
                        val temp = list[this - 1].toInt() + 1
                        val next = list[this + 1].toInt()
                        val current = s.toInt()
                        // This reduces to !(previous + 1 == current && next == current + 1). In
                        // 3,4,5 the middle entry gets false; in 3,4,7 it gets true.
                        !(temp == current && (temp == current && next == current + 1 || temp != current || next == current + 1))
                      }
                    }
                ))
          }
        }
      }
    }
    return data
  }

  //统计所有时间块的数量
  fun countTimeBlocks(labelId: Int, start: Long, end: Long, template: Int): Int {
    var blocksCount = 0
    database.timeDao().getModesByLabelAndTimeRange(labelId, start, end, template).forEach {
      // Splitting an empty string still yields one entry, so such a row counts as one block.
      blocksCount += it.timeBlock!!.split(",").size
    }
    return blocksCount
  }
}
