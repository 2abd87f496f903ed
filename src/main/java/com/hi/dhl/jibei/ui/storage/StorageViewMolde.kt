/*
 * Moves all schedules, categories, labels and time blocks between the four repositories and a
 * single JSON backup file handled by SdCardCache. backupData reads every store, wraps the lists in
 * a StorageModel, serialises it with Gson and writes it under KEY_BACKUP_FILE. restoreData reads
 * that same file, parses it back into a StorageModel, clears the four stores and re-adds each
 * item. Each method does its work in the first lambda given to launchChained and passes the
 * caller's callback as the second lambda.
 */
package com.hi.dhl.jibei.ui.storage

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.hi.dhl.jibei.base.BaseViewModel
import com.hi.dhl.jibei.dao.CategoryRepository
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.model.data.StorageModel
import com.hi.dhl.jutils.arch.BusMutableLiveData
import app.logging.SdCardCache

class StorageViewMolde(
    val scheduleStore: ScheduleRepository,
    val categoryStore: CategoryRepository,
    val labelStore: LabelRepository,
    val timeBlockStore: TimeBlockRepository
) : BaseViewModel() {

    companion object {
        /**
         * backupData and restoreData both use this file name, so the next restore reads back
         * whatever the last backup wrote.
         */
        const val KEY_BACKUP_FILE = "jibei.txt"
    }

    val updateSchedule = BusMutableLiveData<Unit>()
    val updateCategory = BusMutableLiveData<Unit>()

    fun restoreData(callback: () -> Unit) {
        launchChained({
            val value = SdCardCache.readFile(KEY_BACKUP_FILE)
            // A null read skips the whole restore and leaves every store untouched.
            value?.let {
                // The file is parsed first, so an empty or broken file throws before any store is
                // touched.
                val gson = GsonBuilder().create()
                val storeModel: StorageModel =
                    gson.fromJson(it, object : TypeToken<StorageModel>() {}.type)

                // All four stores are emptied before any insert, so the restore replaces the
                // current data instead of merging with it. Rows missing from the backup do not
                // survive.
                scheduleStore.deleteAll()
                categoryStore.deleteAll()
                labelStore.deleteAll()
                timeBlockStore.deleteAll()
                // Items are re-added one call per item, in the order the backup lists them. An
                // empty list in the backup leaves that store empty.
                for (schedule in storeModel.scheduleData) {
                    scheduleStore.addSchedule(schedule)
                }

                for (category in storeModel.categoryData) {
                    categoryStore.save(category)
                }

                for (label in storeModel.labelData) {
                    labelStore.saveModel(label)
                }

                for (block in storeModel.timeBlockData) {
                    timeBlockStore.addTimeBlock(block)
                }

            }
        }, {
            callback.invoke()
        })
    }

    fun backupData(callback: () -> Unit) {
        launchChained({
            val scheduleData = scheduleStore.getSchedules()
            val categoryData = categoryStore.getAll()
            val labelData = labelStore.getAll()
            val timeBlockData = timeBlockStore.getAllTimeBlocks()

            val storeModel = StorageModel(
                scheduleData, categoryData,
                labelData, timeBlockData
            )
            // Default Gson settings are used on both sides, so restoreData parses the JSON with
            // the same defaults that wrote it.
            val gson = GsonBuilder().create()
            val content = gson.toJson(storeModel)

            SdCardCache.writeLine(KEY_BACKUP_FILE, content, false)
        }, {
            callback.invoke()
        })
    }
}
