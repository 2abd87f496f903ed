package com.hi.dhl.jibei.model.local.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "user"
)
/**
 * Timestamps have no defaults, so every caller must supply both createTime and updateTime.
 */
data class UserTable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Int = 0,
    @ColumnInfo(name = "cuid")
    var cuid:String?,
    @ColumnInfo(name = "uname")
    var uname:String? = "",
    @ColumnInfo(name = "upwd")
    var upwd:String? = "",
    @ColumnInfo(name = "create_time")
    var createTime:Long,
    @ColumnInfo(name = "update_time")
    var updateTime:Long
)
