/*
 * Immutable holder of a single nullable LableDataItem, compared by value.
 */
package com.hi.dhl.jibei.label

import com.hi.dhl.jibei.model.data.LableDataItem

data class LabelEvent(val item: LableDataItem?)
