package com.hi.dhl.jibei.model.data

/**
 * timeblock entity
 */
data class TimeBlockModel(
    var lableID: Int,
    var lableName: String,
    var lableColor: String,
    var timebBlockNo: Int,
    var isClick: Boolean = false,
    var isShowWord: Boolean = false,
    var isSelect: Boolean = false
)
