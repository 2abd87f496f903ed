/*
 * Wraps a ScheduleCategoryMoreRecycleItemBinding root view in a RecyclerView holder that adds no
 * behaviour.
 */
package com.hi.dhl.jibei.ui.schedule

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.jibei.databinding.ScheduleCategoryMoreRecycleItemBinding

class ScheduleMoreVm (viewDataBinding: ScheduleCategoryMoreRecycleItemBinding):
    RecyclerView.ViewHolder(viewDataBinding.root)
