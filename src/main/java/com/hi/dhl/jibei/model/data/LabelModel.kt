/*
 * Carries a label's id, cuid, name, color, show flag and timestamps, and moves them through an
 * Android Parcel in a fixed order.
 */
package com.hi.dhl.jibei.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @Description:标签模型类
 */
data class LabelModel(var id: Int = 0,
                      var cuid: Long,
                      var labelName: String,
                      var labelColor: String,
                      var show: Int = 0,
                      var createTime: Long,
                      var updateTime: Long) : Parcelable {
    /**
     * Reads fields in the same order writeToParcel writes them, and the non-null assertions throw
     * if a name or color was written as null.
     */
    constructor(source: Parcel) : this(
        source.readInt(),
        source.readLong(),
        source.readString()!!,
        source.readString()!!,
        source.readInt(),
        source.readLong(),
        source.readLong()
    )

    override fun describeContents() = 0

    /**
     * with(dest) sends each write to the parcel, and this order must stay in step with the Parcel
     * constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeLong(cuid)
        writeString(labelName)
        writeString(labelColor)
        writeInt(show)
        writeLong(createTime)
        writeLong(updateTime)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LabelModel> = object : Parcelable.Creator<LabelModel> {
            override fun createFromParcel(source: Parcel): LabelModel = LabelModel(source)
            override fun newArray(size: Int): Array<LabelModel?> = arrayOfNulls(size)
        }
    }
}
