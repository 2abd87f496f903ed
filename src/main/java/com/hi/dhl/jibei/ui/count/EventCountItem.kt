package com.hi.dhl.jibei.ui.count

/**
 * One label's share of a range. count and progress are the label's quarter-hour blocks, max is
 * what the view model passes: the quarter-hours in the range.
 */
class EventCountItem(labelName: String?, labelColor: String?, val count: Int, max: Int) {
    val label: String? = labelName
    val color: String = labelColor ?: ""
    val max: Int = max
    val progress: Int = count
}
