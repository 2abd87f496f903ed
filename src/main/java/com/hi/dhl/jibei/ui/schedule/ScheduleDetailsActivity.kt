/*
 * Shows one schedule passed in by intent: its title, category, note, expiry date and days from
 * today, plus a progress bar animated over the span from the start of the year to expiry. initData
 * reads the model and draws it with showSchedule, then subscribes to the refershDetails bus, so
 * any posted ScheduleModel replaces scheduleModel and redraws the screen. The menu acts on
 * whichever model is current: cancel hands it to addSchedule and goes back, and edit opens
 * ScheduleAddActivity with it. All day counts come from DateFormatter, measured from the first
 * element of the year or today range.
 */
package com.hi.dhl.jibei.ui.schedule

import android.animation.ValueAnimator
import android.graphics.drawable.ClipDrawable
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.arch.LiveBus
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.abs

class ScheduleDetailsActivity : BaseToolBarActivity() {

    /**
     * Resolved lazily through Koin's viewModel delegate on first use.
     */
    val scheduleViewModel by viewModel<ScheduleViewMolde>()

    lateinit var scheduleModel: ScheduleModel

    override fun getContentViewId(): Int = R.layout.schedule_details_activity

    override fun initViews() {

    }

    override fun initData() {

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolbar, R.drawable.icon_return_white, "")

        // The intent must carry a ScheduleModel under this key; a missing extra leaves a null in a
        // non-null property and fails here.
        scheduleModel = intent.getParcelableExtra<ScheduleModel>("scheduleModelData")
        showSchedule(scheduleModel)

        // Subscribed only after the first draw; the observer is tied to this activity's lifecycle.
        observeDetails()
    }

    fun observeDetails() {
        LiveBus.bus("refershDetails", ScheduleModel::class.java).observe(this, Observer {

            val tag = loggerTag
            if (Log.isLoggable(tag, Log.INFO)) {
                Log.i(tag, "NOTIFY_KEY_UPDATE_DETAILS")
            }

            // kept, so a later edit or cancel works on the updated schedule, not the first one
            scheduleModel = it
            showSchedule(it)
        })
    }

    private fun showSchedule(model: ScheduleModel) {

        //进度条
        val progress = findViewById<ProgressBar>(R.id.mProgressBar)
        updateProgress(progress, model)

        //年份文本
        val totalYear = findViewById<TextView>(R.id.mTotalYearTv)
        updateTotalYear(totalYear, model)

        // For example, if expiry is 200 days after the year start and today is 59 days in, the
        // rate text receives 59 and 200.
        val totalDays = DateFormatter.daysBetween(DateFormatter.getYearRange()[0], model.expireTime)
        val sinceStartDays = DateFormatter.daysBetween(DateFormatter.getYearRange()[0], DateFormatter.getTodayRange()[0])

        // 时间文本
        val totalPercentYear = findViewById<TextView>(R.id.mPercentYear)
        totalPercentYear.text = getString(R.string.string_schedule_rate, sinceStartDays, totalDays)

        val categoryTv = findViewById<TextView>(R.id.mDetailsCaetgory)

        val category = model.categoryModel
        if (category != null) {
            categoryTv.text = getString(R.string.string_details_category, category.sortName)
        } else {
            categoryTv.setText(R.string.string_no_categroy)
        }

        // 标题
        findViewById<TextView>(R.id.mDetailsName).text = model.title

        // 详情时间
        val detailsTv = findViewById<TextView>(R.id.mDetailsTime)
        detailsTv.text = DateFormatter.formatDate(model.expireTime)

        // 笔记
        findViewById<TextView>(R.id.mDetailsNote).text = model.note

    }

    fun updateProgress(progress: ProgressBar, model: ScheduleModel) {

        // Uses the same span as totalDays in showSchedule, so the bar and the rate text agree.
        val daysBetween = DateFormatter.daysBetween(DateFormatter.getYearRange()[0], model.expireTime)

        // Full length is the days from the start of this year to expiry; the animator below fills
        // it to the days elapsed up to today.
        progress.max = daysBetween

        //资源颜色
        val resources = AppHelper.getAppContext().resources

        //背景
        progress.background = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) BindingAdapters2.createCornerDrawable(resources.getColor(R.color.gray, null)) else BindingAdapters2.createCornerDrawable(resources.getColor(R.color.gray))

        //前景颜色
        val fgDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) BindingAdapters2.createCornerDrawable(resources.getColor(R.color.linen, null)) else BindingAdapters2.createCornerDrawable(resources.getColor(R.color.linen))

        //前景
        progress.progressDrawable = fgDrawable
        // This second assignment replaces the first. The ClipDrawable reveals the foreground from
        // the left in proportion to the progress level, so the rounded fill grows rather than
        // stretches.
        progress.progressDrawable = ClipDrawable(fgDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)

        // Animates from 0 up to the days elapsed since the year start, over 500 ms.
        val animator = ValueAnimator.ofInt(0, DateFormatter.daysBetween(DateFormatter.getYearRange()[0], DateFormatter.getTodayRange()[0]))

        animator.duration = 500
        animator.addUpdateListener {
            val value = it.animatedValue as Int

            // 进度超过百分之五十后更改前景的颜色
            val ratio = value.toFloat() / progress.max
            if (ratio > 0.5) {
                val overHalfDrawable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    BindingAdapters2.createCornerDrawable(resources.getColor(R.color.mykonos, null))
                } else {
                    BindingAdapters2.createCornerDrawable(resources.getColor(R.color.mykonos))
                }

                progress.progressDrawable = overHalfDrawable
                // A new clipped drawable is built on every animation frame once past half.
                progress.progressDrawable = ClipDrawable(overHalfDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)

            }

            progress.progress = value
        }

        animator.start()
    }

    fun updateTotalYear(totalYear: TextView, model: ScheduleModel) {
        // Positive days mean expiry falls after today; e.g. -3 shows
        // string_days_before with 3.
        val days = DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], model.expireTime)

        val context = AppHelper.getAppContext()

        // Zero means expiry falls on today's range start.
        totalYear.text = if (days == 0) {
            context.getString(R.string.string_today)
        } else if (days > 0) {
            context.getString(R.string.string_days_after, days)
        } else {
            context.getString(R.string.string_days_before, abs(days))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_details, menu)
        // The menu is inflated first, then the superclass result is returned unchanged.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {

            R.id.action_cancel_schedule -> {
                // Passes the current scheduleModel, which may have been replaced by a bus update,
                // and leaves via goBack only from the callback.
                scheduleViewModel.addSchedule(scheduleModel) {
                    goBack()
                }
                true
            }

            R.id.action_edit_schedule -> {
                // Reuses the scheduleModelData key that initData reads, sending the latest model.
                startActivity<ScheduleAddActivity>("scheduleModelData" to scheduleModel)
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }
}
