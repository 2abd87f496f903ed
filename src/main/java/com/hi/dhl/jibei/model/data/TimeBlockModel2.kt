package com.hi.dhl.jibei.model.data

/**
 * 时间块
 */
data class TimeBlockModel2(
    var id: Int = 0,
    var labelId: Int = 0,
    var timeBlock: String = "",
    var updateTime: Long,
    var createTime: Long,
    var template: Int
)
