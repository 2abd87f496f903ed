package com.hi.dhl.jibei.ui.count

/**
 * One label's share of a range. count and progress are the label's quarter-hour blocks, max is
 * the type the view model passes: the quarter-hours in the range.
 */
class EventCountItem(labelName: String?, labelColor: String?, val count: Int, type: Int) {
    val label: String? = labelName
    val color: String = labelColor ?: ""
    val max: Int = type
    val progress: Int = count
}
