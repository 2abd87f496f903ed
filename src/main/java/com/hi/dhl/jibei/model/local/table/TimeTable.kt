/*
 * Room entity for the time table, indexed on label_id for lookups by label. Its columns match
 * TimeMode, including the templte name.
 */
package com.hi.dhl.jibei.model.local.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "time",
    indices = [Index(value = ["label_id"])]
)
/**
 * labelId defaults to 0 and has no foreign key, so the schema does not require it to match a label
 * row.
 */
data class TimeTable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Int = 0,
    @ColumnInfo(name = "label_id")
    var labelId : Int = 0,
    @ColumnInfo(name = "time_block")
    var timeBlock:String? = "",
    @ColumnInfo(name = "create_time")
    var createTime:Long,
    @ColumnInfo(name = "update_time")
    var updateTime:Long,
    @ColumnInfo(name = "templte")
    var template:Int
)
