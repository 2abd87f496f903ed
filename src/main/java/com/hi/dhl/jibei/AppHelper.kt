package com.hi.dhl.jibei

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo
import android.preference.PreferenceManager

/**
 * The application context and the flags MainActivity keeps. App calls init first, so every member
 * is valid once App.onCreate has run.
 */
class AppHelper private constructor(private val context: Context) {

    // edit mode of the schedule list and the visibility of its delete / select-all menu items
    var isEditMode = false
    var isDeleteVisible = false
    var isSelectAllVisible = false

    /**
     * True after the show-all menu item (the show-uncompleted item is then the one offered), false
     * after show-uncompleted. Stored, so the list keeps the choice.
     */
    var isUncompletedShown: Boolean
        get() = getSchedulePreferences().isShowAllSchedules()
        set(value) {
            getSchedulePreferences().showAllSchedules = value
        }

    fun isDebuggable(): Boolean = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /**
     * How the schedule list is filtered. Kept as PreferenceStore keeps its values: the default
     * preferences file, the property's name as key.
     */
    class SchedulePreferences(context: Context) {
        private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        var showAllSchedules: Boolean
            get() = prefs.getBoolean("showAllSchedules", false)
            set(value) = prefs.edit().putBoolean("showAllSchedules", value).apply()

        fun isShowAllSchedules() = showAllSchedules

        // the list shows either all schedules or only the uncompleted ones
        fun isHideCompletedSchedules() = !showAllSchedules
    }

    companion object {
        lateinit var instance: AppHelper
            private set

        fun init(application: Application) {
            instance = AppHelper(application)
        }

        fun getAppContext(): Context = instance.context

        fun getSchedulePreferences() = SchedulePreferences(getAppContext())
    }
}
