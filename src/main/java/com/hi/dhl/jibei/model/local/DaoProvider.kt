package com.hi.dhl.jibei.model.local

/**
 * Hands the repositories the DAOs of the one database. As the repositories say, labels go through
 * userDao() and categories through labelDao(); categoryDao() finds a schedule's category.
 */
class DaoProvider(private val database: AppDataBase) {
    fun labelDao() = database.labelDao()
    fun userDao() = database.userDao()
    fun timeDao() = database.timeDao()
    fun categoryDao() = database.categoryDao()
    fun scheduleDao() = database.scheduleDao()
}
