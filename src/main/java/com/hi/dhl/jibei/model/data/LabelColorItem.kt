package com.hi.dhl.jibei.model.data

/**
 * @Description:分类标签item
 */
data class LabelColorItem(var index:Int, var color: String?, var choice: Boolean)
