/*
 * Keeps the schedule and category lists for the schedule screen and sends every change through the
 * two repositories. Reads run in launch and publish into the schedules or categories bus live
 * data. Category writes reload the category list themselves, while schedule writes hand control
 * back through a callback. The two-block launchChained calls pass a local count from the first
 * block to the second, so they rely on those blocks running in that order.
 */
package com.hi.dhl.jibei.ui.schedule

import android.widget.Toast
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseViewModel
import com.hi.dhl.jibei.dao.CategoryRepository
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jutils.arch.BusMutableLiveData
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.support.Timestamps

class ScheduleViewMolde (

    val scheduleRepository: ScheduleRepository,
    val categoryRepository: CategoryRepository

) : BaseViewModel(){

    val schedules = BusMutableLiveData<List<ScheduleModel>>()

    val categories = BusMutableLiveData<List<CategoryModel>>()

    /**
     * Counts categories with this name in the first block and shows the duplicate-name toast in
     * the second. A count of 2 shows the toast; a count of 0 shows nothing and saves nothing.
     */
    fun warnIfCategoryExists(name : String){
        var count = 0
        launchChained(
            {
                count = categoryRepository.countByName(name)
            }
            , {
                if (count > 0){
                    Toast.makeText(
                        AppHelper.getAppContext(),
                        R.string.warn_same_category_name,
                        Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    fun addSchedule(schedule: ScheduleModel, callback: () -> Unit){
        launchChained(
            {
                scheduleRepository.addSchedule(schedule)
                // Signals listeners of the refresSchedule bus that a schedule was added; this
                // method does not call refreshSchedules itself.
                LiveBus.bus("refresSchedule").postOrSetValue(true)
            },
            {
                callback()
            }
        )
    }
    fun deleteSchedule(schedule: ScheduleModel, callback: () -> Unit){
        launchChained(
            {
                scheduleRepository.deleteSchedule(schedule)
            },
            {
                callback()
            }
        )
    }

    fun refreshSchedules(){
        launch {
            schedules.postOrSetValue(scheduleRepository.getSchedules())
        }
    }

    fun refreshCategories(){
        launch {
            categories.postOrSetValue(categoryRepository.getAll())
        }
    }

    /**
     * Checks the name before saving. If the name exists once, the count is 1, nothing is saved and
     * the toast appears. If the count is 0, a new CategoryModel with id 0L is saved and the list
     * is reloaded.
     */
    fun addCategoryIfAbsent(name: String){
        var count = 0
        launchChained(
            {
                count = categoryRepository.countByName(name)
                if (count <= 0){
                    var category = CategoryModel(
                        0L,
                        name,
                        Timestamps.getLaunchTime(),
                        Timestamps.getInitTime())
                    categoryRepository.save(category)
                    refreshCategories()
                }
            },
            {
                if (count > 0){
                    Toast.makeText(
                        AppHelper.getAppContext(),
                        R.string.warn_same_category_name,
                        Toast.LENGTH_SHORT).show()
                }
            }
        )
    }

    fun deleteCategory(category: CategoryModel){
        launch {
            categoryRepository.remove(category)
            refreshCategories()
        }
    }

    /**
     * Saves without the name check that addCategoryIfAbsent does.
     */
    fun addCategory(category: CategoryModel){
        launch {
            categoryRepository.save(category)
            refreshCategories()
        }
    }

}
