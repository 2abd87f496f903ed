/*
 * Declares the Room database over the label, user, time, category and schedule tables. It exposes
 * one DAO per table through abstract methods that Room implements.
 */
package com.hi.dhl.jibei.model.local

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.hi.dhl.jibei.model.data.Converters
import com.hi.dhl.jibei.model.local.table.CategoryTable
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.model.local.table.ScheduleTable
import com.hi.dhl.jibei.model.local.table.TimeTable
import com.hi.dhl.jibei.model.local.table.UserTable
import com.hi.dhl.jibei.model.local.dao.CategoryDao
import com.hi.dhl.jibei.model.local.dao.LabelDao
import com.hi.dhl.jibei.model.local.dao.ScheduleDao
import com.hi.dhl.jibei.model.local.dao.TimeDao
import com.hi.dhl.jibei.model.local.dao.UserDao

/**
 * Changing any entity's columns needs a higher version, and moving past 2 needs a migration or
 * destructive fallback when the database is built, or Room fails on open.
 */
@Database(
    entities = [LabelTable::class, UserTable::class, TimeTable::class, CategoryTable::class, ScheduleTable::class],
    version = 2
)
/**
 * Registered for the whole database, so its conversions apply to every entity and DAO here.
 */
@TypeConverters(Converters::class)
abstract class AppDataBase: RoomDatabase() {
    abstract fun labelDao():LabelDao
    abstract fun userDao():UserDao
    abstract fun timeDao():TimeDao
    abstract fun categoryDao():CategoryDao
    abstract fun scheduleDao():ScheduleDao
}
