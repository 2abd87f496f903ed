/*
 * Groups the schedule, category, label and time block lists into one value.
 */
package com.hi.dhl.jibei.model.data

data class StorageModel(
    val scheduleData: List<ScheduleModel>,
    val categoryData: MutableList<CategoryModel>,
    val labelData: MutableList<LabelModel>,
    val timeBlockData: List<TimeBlockModel2>
)
