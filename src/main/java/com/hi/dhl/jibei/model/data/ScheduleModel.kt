/*
 * Holds one schedule entry and flattens it into an Android Parcel so it can be passed between
 * components. writeToParcel writes the eleven constructor fields, then the two display flags and
 * the attached category. The Parcel constructor reads them back in exactly that order.
 */
package com.hi.dhl.jibei.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * schedule entity
 */
data class ScheduleModel(
    var id: Long = 0,
    var title: String,
    var note: String = "",
    var reminderTime: Long = 0,//提醒时间
    var expireTime: Long = 0,//过期时间
    var complete: Int = 0,//0=正在进行1=已完成 2=放弃0
    var showReminder: Int = 0,//是否显示时间,0显示 1不显示
    var showDay: Int = 0,//是否显示星期 0显示 1不显示
    var categoryId: Long,
    var createTime: Long,
    var updateTime: Long
) : Parcelable {
    var showComplete = false
    var hideComplete = false
    var categoryModel: CategoryModel? = null

    /**
     * Kotlin evaluates these reads left to right before the body runs, so they consume the first
     * eleven values written by writeToParcel. Reordering either side shifts every later field.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readLong(),
        source.readLong(),
        source.readInt(),
        source.readInt(),
        source.readInt(),
        source.readLong(),
        source.readLong(),
        source.readLong()
    ) {
        // Each flag travels as an int: true is written as 1 and false as 0, and any value other
        // than 1 reads back as false.
        showComplete = 1 == source.readInt()
        hideComplete = 1 == source.readInt()
        categoryModel = source.readParcelable(CategoryModel::class.java.classLoader)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeString(title)
        writeString(note)
        writeLong(reminderTime)
        writeLong(expireTime)
        writeInt(complete)
        writeInt(showReminder)
        writeInt(showDay)
        writeLong(categoryId)
        writeLong(createTime)
        writeLong(updateTime)
        writeInt((if (showComplete) 1 else 0))
        writeInt((if (hideComplete) 1 else 0))
        writeParcelable(categoryModel, 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleModel> = object : Parcelable.Creator<ScheduleModel> {
            override fun createFromParcel(source: Parcel): ScheduleModel = ScheduleModel(source)
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<ScheduleModel?> = arrayOfNulls(size)
        }
    }
}
