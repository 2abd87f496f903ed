package com.hi.dhl.jibei.model.data

/**
@description: 事件数据项
 */
data class EventDataItem(var timeNo: String?, val index:Int, val dataItem: MutableList<TimeBlockModel>?)
