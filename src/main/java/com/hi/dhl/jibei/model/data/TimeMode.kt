/*
 * Carries one time row as a plain class rather than a table; its column names match the time
 * table, so a Room query can fill it.
 */
package com.hi.dhl.jibei.model.data

import androidx.room.ColumnInfo

data class TimeMode(
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "label_id")
    var labelId: Int = 0,
    @ColumnInfo(name = "time_block")
    var timeBlock: String? = "",
    @ColumnInfo(name = "update_time")
    var updateTime: Long,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "templte")
    var template: Int
)
