/*
 * A list-row holder that puts one ScheduleModel into the row's data binding.
 */
package com.hi.dhl.jibei.ui.schedule

import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.BR
import com.hi.dhl.jibei.databinding.ScheduleRecycleItemBinding
import com.hi.dhl.jibei.model.data.ScheduleModel

class ScheduleVm(private val binding: ScheduleRecycleItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(schedule: ScheduleModel){
        binding.setVariable(BR.mScheduleModel, schedule)
        // Applies the binding at once, so a recycled row shows the new schedule before it is
        // drawn.
        binding.executePendingBindings()
    }
}
