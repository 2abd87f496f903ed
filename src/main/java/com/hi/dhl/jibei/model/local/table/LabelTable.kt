/*
 * Room entity for the label table, holding a name, a colour string, a show flag and timestamps,
 * indexed on uid.
 */
package com.hi.dhl.jibei.model.local.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "label",
    indices = [Index(value = ["uid"])]
)
/**
 * The cuid property is stored in the uid column, so SQL in queries must say uid, not cuid.
 */
data class LabelTable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "uid")
    var cuid: Long,
    @ColumnInfo(name = "label_name")
    var labelName: String?,
    @ColumnInfo(name = "label_color")
    var labelColor: String?,
    @ColumnInfo(name = "show")
    var show: Int = 0,
    @ColumnInfo(name = "create_time")
    var createTime: Long,
    @ColumnInfo(name = "update_time")
    var updateTime: Long
)
