/*
 * Holds the schedule list's header row and fills it with the year's progress. The adapter calls
 * updateYearProgress on each bind, while the fragment reaches the bound holder at position 0 to
 * call setVisible, which shows or hides the same four views together.
 */
package com.hi.dhl.jibei.ui.schedule

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.databinding.ScheduleHeaderRecycleItemBinding
import com.hi.dhl.jutils.DateFormatter

class ScheduleHeaderVm(private val viewDataBinding: ScheduleHeaderRecycleItemBinding)
                            : RecyclerView.ViewHolder(viewDataBinding.root) {
    fun setVisible(visible: Boolean) {
        if (visible) {
            viewDataBinding.dayHead.visibility = View.VISIBLE
            viewDataBinding.mTotalYearTv.visibility = View.VISIBLE
            viewDataBinding.mPercentYear.visibility = View.VISIBLE
            viewDataBinding.mProgressBar.visibility = View.VISIBLE
        } else {
            viewDataBinding.dayHead.visibility = View.GONE
            viewDataBinding.mTotalYearTv.visibility = View.GONE
            viewDataBinding.mPercentYear.visibility = View.GONE
            viewDataBinding.mProgressBar.visibility = View.GONE
        }
    }

    fun updateYearProgress() {
        val yearStart = DateFormatter.getYearRange()[0]
        val todayStart = DateFormatter.getTodayRange()[0]
        // Gives the one-based day of the year: if daysBetween gives 0 on the year's first day, day
        // is 1, and in a 365-day year the remaining count shown is 365 - 1 = 364.
        val day = DateFormatter.daysBetween(yearStart, todayStart) + 1

        val result = DateFormatter.getDaysOfYear()

        val app = AppHelper.getAppContext()

        viewDataBinding.mTotalYearTv.text = app.getString(R.string.schedule_header_progress_day, result - day)

        viewDataBinding.mPercentYear.text = app.getString(R.string.schedule_header_progress_year_day, day,result)
    }
}
