package com.hi.dhl.jibei.model.data

import com.hi.dhl.jibei.model.local.table.ScheduleTable
import com.hi.dhl.jutils.DateFormatter

/**
 * @desc:描述: Schedule table2 model
 */
object Schedule2Model {

    /**
     * Schedule table to Schedule model
     */
    fun converterToModel(table: ScheduleTable): ScheduleModel = ScheduleModel(
        id = table.id,
        title = table.title ?: "",
        note = table.note ?: "",
        reminderTime = table.reminderTime,
        expireTime = table.expireTime,
        // 已过期则视为完成
        complete = if (DateFormatter.daysBetween(DateFormatter.getTodayRange()[0],
                    table.expireTime) < 0) 1 else table.complete,
        showReminder = table.showReminder,
        showDay = table.showDay,
        categoryId = table.categoryId,
        createTime = table.createTime,
        updateTime = table.updateTime
    )

    /**
     * Schedule model to Scheduletable
     */
    fun converterToTable(model: ScheduleModel): ScheduleTable = ScheduleTable(
        id = model.id,
        title = model.title,
        note = model.note,
        reminderTime = model.reminderTime,
        expireTime = model.expireTime,
        complete = model.complete,
        showReminder = model.showReminder,
        showDay = model.showDay,
        categoryId = model.categoryId,
        createTime = model.createTime,
        updateTime = model.updateTime
    )

}
