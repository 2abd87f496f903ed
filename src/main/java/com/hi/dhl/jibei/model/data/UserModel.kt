/*
 * Plain holder that a Room query returning id and cuid can fill.
 */
package com.hi.dhl.jibei.model.data

import androidx.room.ColumnInfo

data class UserModel(
    @ColumnInfo(name = "id")
    var id:Long = 0L,
    @ColumnInfo(name = "cuid")
    var cuid:String?
)
