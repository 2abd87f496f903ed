/*
 * Supplies data-binding adapters that layouts call through custom attributes to style progress
 * bars, time-block backgrounds and day-count text. @BindingMethods maps android:onClick to
 * setOnClickListener on any View. The progress adapters set a max, install a left-clipped drawable
 * and animate progress up from zero over 500 ms. The day adapters compare the start of today with
 * a schedule's expireTime through DateFormatter.daysBetween. Resources come from
 * AppHelper.getAppContext(), and createCornerDrawable builds the rounded rectangles for the year
 * bar.
 */
package com.hi.dhl.jibei.ui.adapter.binding

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.BindingAdapter
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods

import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.ui.count.EventCountItem
import com.hi.dhl.jutils.DateFormatter

import kotlin.math.abs

@BindingMethods(
        BindingMethod(type = View::class,attribute = "android:onClick",method = "setOnClickListener"))
object BindingAdapters2 {

    @BindingAdapter("daysToYearProgress")
    @JvmStatic
    fun bindDaysToYearProgress(progressBar: ProgressBar, value:Int){
        // The bar's max is the number of days in the current year.
        val max=DateFormatter.getDaysOfYear()
        progressBar.max=max
        val resources=AppHelper.getAppContext().resources

        // From API 23 the themed getColor overload is used; older versions fall back to the
        // single-argument call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            progressBar.background =
                    createCornerDrawable(resources.getColor(R.color.comm_perspective_light, null))
            val drawable = createCornerDrawable(
                resources.getColor(R.color.perspective_badge_background, null)
            )
            progressBar.progressDrawable=drawable
            // Wrapping in a horizontal ClipDrawable with LEFT gravity shows only the left part of
            // the rounded fill, in proportion to progress over max.
            progressBar.progressDrawable=ClipDrawable(drawable, Gravity.LEFT,ClipDrawable.HORIZONTAL)
        } else {
            progressBar.background =   createCornerDrawable(resources.getColor(R.color.comm_perspective_light))
            val drawable = createCornerDrawable(
                resources.getColor(R.color.perspective_badge_background)
            )
            progressBar.progressDrawable=drawable
            progressBar.progressDrawable=ClipDrawable(drawable, Gravity.LEFT,ClipDrawable.HORIZONTAL)
        }
        val yearStart= DateFormatter.getYearRange()[0]
        val todayStart= DateFormatter.getTodayRange()[0]
        // The animation ends at the day count from the start of the year to the start of today, so
        // the bar fills that share of the year.
        val days= DateFormatter.daysBetween(yearStart,todayStart)
        val animator=ValueAnimator.ofInt(0,days)
        animator.duration=500
        animator.addUpdateListener {
            val cur=(it.animatedValue as Int)
            progressBar.progress=cur
        }
        animator.start()
    }

    @BindingAdapter("progressBg")
    @JvmStatic
    fun bindProgressBg(progressBar: ProgressBar,value: EventCountItem){
        // The item's max sets the scale for both the bar and its animated progress.
        progressBar.max=value.max
        progressBar.setBackgroundResource(R.color.comm_perspective_light)
        val color=value.color
        // The fill drawable and animation are set only for a non-empty colour string; otherwise
        // the bar shows just its background. Color.parseColor throws on a string it cannot parse.
        if (!TextUtils.isEmpty(color)&&color.isNotEmpty()){
            val drawable=ClipDrawable(ColorDrawable(Color.parseColor(color)),Gravity.LEFT,ClipDrawable.HORIZONTAL)
            progressBar.progressDrawable=drawable
            val animator=ValueAnimator.ofInt(0,value.progress)
            animator.duration=500
            animator.addUpdateListener {
                val cur=(it.animatedValue as Int)
                progressBar.progress=cur
            }
            animator.start()
        }
    }

    @BindingAdapter("bg")
    @JvmStatic
    fun bindBackground(view:View, model:TimeBlockModel){
        // The no-label background is applied first, so the view is reset before a labelled model's
        // colour replaces it.
        view.setBackgroundResource(R.color.selector_time_block_no_lable)
        if (model.lableID>0){
            view.setBackgroundColor(Color.parseColor(model.lableColor))
        }
    }

    @BindingAdapter("formatTime")
    @JvmStatic
    fun bindFormatTime(textView: TextView,value:Long){
        // Zero or negative timestamps leave the text as it was.
        if (value>0L){
            textView.text= DateFormatter.formatDate(value)
        }
    }

    @BindingAdapter(value = ["dayNumberValue"])
    @JvmStatic
    fun bindDayNumberValue(textView: TextView,value: ScheduleModel){
        val goalDate=value.expireTime

        val currentDate=DateFormatter.getTodayRange()[0]
        val dayNumbers = DateFormatter.daysBetween(currentDate, goalDate)
        val color:Int
        val resources=AppHelper.getAppContext().resources
        // A positive count shows the number and keeps the current colour. Zero shows the finished
        // string in blue. A negative count shows its absolute value in the warning colour; for
        // example, -3 shows "3".
        when {
            dayNumbers>0 ->{
                textView.text="$dayNumbers"
                return
            }
            dayNumbers==0 ->{
                textView.setText(R.string.comm_schedule_day_finished)
                color=R.color.comm_status_blue
            }
            else -> {
                textView.text = "${abs(dayNumbers)}"
                color=R.color.comm_text_warn
            }
        }
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            textView.setTextColor(resources.getColor(color,null))
        }else{
            textView.setTextColor(resources.getColor(color))
        }
    }

    @BindingAdapter(value = ["dayTipValue"])
    @JvmStatic
    fun bindDayTipValue(textView: TextView,value: ScheduleModel){
        val goalDate=value.expireTime
        val currentDate=DateFormatter.getTodayRange()[0]
        val dayNumbers = DateFormatter.daysBetween(currentDate, goalDate)
        // The three cases match those in bindDayNumberValue, choosing the before, finished or
        // after label.
        when {
            dayNumbers>0 ->{
                textView.setText(R.string.sche_day_before)
            }
            dayNumbers==0 ->{
                textView.setText(R.string.comm_schedule_day_finished_tip)
            }
            else -> {
                textView.setText(R.string.sche_day_after)
            }
        }
    }

    @BindingAdapter("tvName")
    @JvmStatic
    fun bindTvName(textView: TextView, model:TimeBlockModel){
        // The text is cleared first, so only labelled blocks with isShowWord set display the label
        // name.
        textView.text=""
        if (model.lableID>0&&model.isShowWord){
            textView.text=model.lableName
        }
    }

    @BindingAdapter("totalTime")
    @JvmStatic
    fun bindTotalTime(textView: TextView,value:EventCountItem){
        val progress=value.progress
        var strProgress:String
        // progress is counted in quarters
        if (progress%4==0){
            // Whole hours print without decimals; for example, progress 8 prints "2", while
            // progress 6 prints "1.50".
            strProgress=String.format("%d",progress/4)
        }else{
            strProgress=String.format("%.2f",progress/4f)
        }
        // Integer division drops any leftover quarters; for example, max 10 gives 2.
        val max=value.max/4
        textView.text=AppHelper.getAppContext().getString(R.string.comm_dashboard_period_progress2,strProgress,max)
    }

    fun createCornerDrawable(color: Int): GradientDrawable {
        val corner = GradientDrawable()
        val resources=AppHelper.getAppContext().resources
        corner.shape = GradientDrawable.RECTANGLE
        corner.setColor(color)
        // The radius is truncated to a whole pixel count. The eight array entries are x and y
        // radii for each of the four corners.
        val radius = resources.getDimension(R.dimen.comm_corners_m).toInt()
        corner.cornerRadii = floatArrayOf(
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat(),
                radius.toFloat()
        )
        return corner
    }
}
