/*
 * Converts field by field between a stored TimeTable row and a TimeBlockModel2 value.
 */
package com.hi.dhl.jibei.model.data

import com.hi.dhl.jibei.model.local.table.TimeTable

object TimeBlock2Model {

    fun converterToModel(timeTable: TimeTable): TimeBlockModel2 {
        return TimeBlockModel2(
            timeTable.id,
            timeTable.labelId,
            timeTable.timeBlock ?: "",
            timeTable.updateTime,
            timeTable.createTime,
            timeTable.template
        )
    }

    fun converterToTable(model: TimeBlockModel2): TimeTable {
        return TimeTable(
            model.id,
            model.labelId,
            model.timeBlock,
            model.createTime,
            model.updateTime,
            model.template
        )
    }
}
