/*
 * Converts schedules between model and table form for the schedule DAO and builds an ordered list
 * for display. getSchedules converts each stored row, attaches its category, splits rows into
 * active and expired groups by their day distance from today, sorts each group with its own
 * comparator, and returns active items followed by expired ones. Both comparators first order by
 * complete, then by expire time, and fall back to the newer update time when two items lie the
 * same number of days from today.
 */
package com.hi.dhl.jibei.dao

import app.logging.AppLogger
import com.hi.dhl.jibei.model.data.Category2Model
import com.hi.dhl.jibei.model.data.Schedule2Model
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.model.local.DaoProvider
import com.hi.dhl.jutils.DateFormatter
import java.util.Comparator
import kotlin.math.absoluteValue

class ScheduleRepository(private val database: DaoProvider) {

  fun addSchedule(model: ScheduleModel) {
    database.scheduleDao().insert(Schedule2Model.converterToTable(model))
  }

  fun updateSchedule(model: ScheduleModel) {
    database.scheduleDao().update(Schedule2Model.converterToTable(model))
  }

  fun deleteSchedule(model: ScheduleModel) {
    database.scheduleDao().delete(Schedule2Model.converterToTable(model))
  }

  /**
   * Within one complete value, the earlier expire time comes first when the absolute day distances
   * from today differ; otherwise the more recently updated item comes first. For example, items 2
   * and 5 days out sort with the 2-day item first.
   */
  private object ScheduleAscComparator : Comparator<ScheduleModel> {
    override fun compare(m1: ScheduleModel, m2: ScheduleModel): Int {
      return if (m1.complete == m2.complete) {
        val r1 = DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], m1.expireTime)
        val r2 = DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], m2.expireTime)
        val num1: Long
        val num2: Long
        if (r1.absoluteValue != r2.absoluteValue) {
          num1 = m1.expireTime
          num2 = m2.expireTime
        } else {
          num1 = m2.updateTime
          num2 = m1.updateTime
        }
        return if (num1 < num2) {
          -1
        } else if (num1 == num2) {
          0
        } else {
          1
        }
      } else {
        // Different completion states are ordered by their difference, so complete 0 sorts before
        // 1.
        m1.complete - m2.complete
      }
    }
  }

  /**
   * Same as the ascending comparator, except that differing distances put the later expire time
   * first; among expired items, that is the one closest to today.
   */
  private object ScheduleDescComparator : Comparator<ScheduleModel> {
    override fun compare(m1: ScheduleModel, m2: ScheduleModel): Int {
      return if (m1.complete == m2.complete) {
        val r1 = DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], m1.expireTime)
        val r2 = DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], m2.expireTime)
        val num1: Long
        val num2: Long
        if (r1.absoluteValue != r2.absoluteValue) {
          num1 = m2.expireTime
          num2 = m1.expireTime
        } else {
          num1 = m2.updateTime
          num2 = m1.updateTime
        }
        return if (num1 < num2) {
          -1
        } else if (num1 == num2) {
          0
        } else {
          1
        }
      } else {
        m1.complete - m2.complete
      }
    }
  }

  private val activeOrder: Comparator<ScheduleModel> = ScheduleAscComparator
  private val expiredOrder: Comparator<ScheduleModel> = ScheduleDescComparator

  fun deleteAll() {
    database.scheduleDao().deleteAll()
  }

  fun getSchedules(): List<ScheduleModel> {
    val scheduleModels = ArrayList<ScheduleModel>()
    val activeList = ArrayList<ScheduleModel>()
    val expiredList = ArrayList<ScheduleModel>()
    // The category is attached only when one is found and its id is above zero.
    database.scheduleDao().queryAll().forEachIndexed { _, table ->
      val model = Schedule2Model.converterToModel(table)
      val category = database.categoryDao().findById(model.categoryId)
      category?.run {
        AppLogger.error("model = $id")
        if (id > 0L) {
          model.categoryModel = Category2Model.converterToModel(this)
        }
      }
      //按与当天的日期差分组
      table.expireTime.run {
        // A negative daysBetween result goes to expiredList; zero or positive goes to activeList.
        if (DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], this) < 0) {
          expiredList.add(model)
        } else {
          activeList.add(model)
        }
      }
    }
    activeList.sortWith(activeOrder)
    expiredList.sortWith(expiredOrder)

    var done: Boolean = false
    // Only index 0 of the sorted expired list can get showComplete, and only if its day count is
    // still negative.
    expiredList.onEachIndexed { index, model ->
      //只检查第一项
      if (index == 0 && !(done)) {
        if (DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], model.expireTime) < 0) {
          model.showComplete = true
          done = true
        }
      }
    }
    // Active items always come before expired ones, whatever the comparators return.
    scheduleModels.addAll(activeList)
    scheduleModels.addAll(expiredList)
    return scheduleModels
  }

}
