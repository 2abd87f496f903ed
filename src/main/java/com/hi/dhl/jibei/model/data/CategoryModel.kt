/*
 * Holds a category's id, name and timestamps plus a UI selection flag, and flattens them into an
 * Android Parcel.
 */
package com.hi.dhl.jibei.model.data

import android.os.Parcel
import android.os.Parcelable

/**
 * @desc:描述: 分类工具model
 */
data class CategoryModel(
    var id: Long = 0,
    var sortName:String,
    var createTime: Long = 0,
    var updateTime: Long = 0
) : Parcelable {
    /** 是否被选中 */
    var checked: Boolean = false

    /**
     * Reads fields in exactly the order writeToParcel writes them, and readString()!! throws if
     * the name came back null.
     */
    constructor(source: Parcel) : this(
        source.readLong(),
        source.readString()!!,
        source.readLong(),
        source.readLong()
    ) {
        // checked is not a constructor property, so it is restored after the primary fields, read
        // as 1 for true.
        checked = source.readInt() == 1
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(sortName)
        dest.writeLong(createTime)
        dest.writeLong(updateTime)
        dest.writeInt((if (checked) 1 else 0))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CategoryModel> = object : Parcelable.Creator<CategoryModel> {
            override fun createFromParcel(source: Parcel):CategoryModel = CategoryModel(source)
            override fun newArray(size: Int): Array<CategoryModel?> = arrayOfNulls(size)
        }
    }
}
