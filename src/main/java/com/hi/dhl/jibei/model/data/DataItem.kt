package com.hi.dhl.jibei.model.data

/**
@description: 数据列表项
 */
data class DataItem(val timeNo: String?)
