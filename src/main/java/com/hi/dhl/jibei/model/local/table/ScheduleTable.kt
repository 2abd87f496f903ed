/*
 * Room entity for the schedule table, with one row per entry. It holds a title, a note, reminder
 * and expire times, Int flags for complete, show_reminder and show_day, and a categoryId. The
 * times and flags default to 0.
 */
package com.hi.dhl.jibei.model.local.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "schedule",
    indices = [Index(value = ["id"])]
)
/**
 * categoryId is a plain Long with no foreign key, so nothing in the schema ties it to a category
 * row.
 */
class ScheduleTable(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id:Long = 0L,
    @ColumnInfo(name = "title")
    var title:String?,
    @ColumnInfo(name = "note")
    var note:String? = "",
    @ColumnInfo(name = "reminder_time")
    var reminderTime:Long = 0L,
    @ColumnInfo(name = "expire_time")
    var expireTime:Long = 0L,
    @ColumnInfo(name = "complete")
    var complete:Int = 0,
    @ColumnInfo(name = "show_reminder")
    var showReminder:Int = 0,
    @ColumnInfo(name = "show_day")
    var showDay:Int = 0,
    @ColumnInfo(name = "category_id")
    var categoryId:Long,
    @ColumnInfo(name = "create_time")
    var createTime:Long,
    @ColumnInfo(name = "update_time")
    var updateTime:Long
){
    /**
     * ScheduleTable is a plain class, not a data class, so without this override toString would
     * print only the class name and hash.
     */
    override fun toString(): String {
        // Strings are wrapped in quotes, so a null title prints as 'null'.
        return "ScheduleTable(id=$id, title='$title', note='$note', reminderTime=$reminderTime, " +
                "expireTime=$expireTime, complete=$complete, showReminder=$showReminder, " +
                "showDay=$showDay, categoryId=$categoryId, createTime=$createTime, updateTime=$updateTime)"
    }
}
