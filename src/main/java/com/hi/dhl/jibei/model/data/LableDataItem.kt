package com.hi.dhl.jibei.model.data

/**
@description: 标签数据项
 */
data class LableDataItem(var lableId: Int, var lableColor: String?, var lableName: String?)
