/*
 * Room entity for the category table, holding a sort name and creation and update times.
 */
package com.hi.dhl.jibei.model.local.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "category",
    indices = [Index(value = ["id"])]
)
/**
 * With autoGenerate, an id of 0 counts as unset, so Room assigns the next id on insert.
 */
class CategoryTable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id:Long = 0L,
    @ColumnInfo(name = "sort_name")
    val sortName:String?,
    @ColumnInfo(name = "create_time")
    val createTime:Long,
    @ColumnInfo(name = "update_time")
    val updateTime:Long
)
