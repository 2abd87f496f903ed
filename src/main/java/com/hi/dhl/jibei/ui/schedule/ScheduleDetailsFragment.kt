/*
 * Shows the details of one ScheduleModel: a progress bar animated from the start of the year range
 * toward the expiry date, a days-left or days-past line, and the category, title, date and note.
 * initViews reads the model from the arguments, and initData renders it. Once the activity is
 * ready, every "refershDetails" event on LiveBus renders the posted model again. The menu either
 * saves the model through the view model and goes back, or opens ScheduleAddActivity with it.
 */
package com.hi.dhl.jibei.ui.schedule

import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.ClipDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.ScheduleDetailsFragmentBinding
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.ui.adapter.binding.BindingAdapters2
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.arch.LiveBus

import kotlinx.android.synthetic.main.schedule_details_fragment.*

import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

import kotlin.math.abs

@Deprecated(message = "not use")
@Route(path = "/jibei/fragment/detailsSchedule")
class ScheduleDetailsFragment : BaseToolBarFragment() {

    /**
     * Assigned in createView; any access before that throws because it is lateinit.
     */
    lateinit var mFragmentScheduleBinding: ScheduleDetailsFragmentBinding
    /**
     * Set by initViews and by the injector class from the same "scheduleModelData" argument; the
     * menu actions always use this model, even after a LiveBus event re-renders another one.
     */
    @Autowired(name = "scheduleModelData")
    lateinit var mScheduleModel: ScheduleModel

    val mScheduleViewMolde by viewModel<ScheduleViewMolde>()
    /**
     * Returned by getPageMode; it stays 0 until initData copies backStackCount into it.
     */
    private var mode: Int = 0

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // A null inflater or container throws here because of !!; attachToRoot is false, so the
        // returned root is not added to the container.
        mFragmentScheduleBinding = DataBindingUtil.inflate(inflater!!, R.layout.schedule_details_fragment, container!!, false)
        return mFragmentScheduleBinding.root
    }

    override fun getPageMode(): Int = mode

    override fun initViews() {
        val mainActivity = requireBaseActivity() as MainActivity

        setToolbar(toolbar, R.drawable.icon_arrow_back)
        setCenterView(toolbarTitle, "")

        // A missing argument or a missing "scheduleModelData" entry throws a NullPointerException.
        mScheduleModel = arguments?.getParcelable<ScheduleModel>("scheduleModelData")!!
    }

    override fun initData() {
        mode = backStackCount

        // Relies on initViews having assigned mScheduleModel first.
        renderSchedule(mScheduleModel)
    }

    override fun onResumeHook() {

    }

    override fun onActivityReady() {
        // The observer is bound to this fragment's lifecycle.
        LiveBus.bus("refershDetails", ScheduleModel::class.java).observe(this, Observer { scheduleModel ->
            renderSchedule(scheduleModel)
        })
    }

    private fun renderSchedule(scheduleData: ScheduleModel) {
        updateProgressBar(mProgressBar, scheduleData)

        updateYearText(mTotalYearTv, scheduleData)

        // Days from the first start time to expiry; sinceStartDays counts from the same start to
        // today, so both share one origin.
        val totalDays = DateFormatter.daysBetween(
                DateFormatter.getYearRange()[0],
                scheduleData.expireTime)
        val sinceStartDays = DateFormatter.daysBetween(
                DateFormatter.getYearRange()[0],
                DateFormatter.getTodayRange()[0])
        // For example, 40 days since the start and 120 days to expiry format the string with 40
        // and 120.
        mPercentYear.text = getString(R.string.tet_today_is_what_year, sinceStartDays, totalDays)

        scheduleData.apply {
            val category = categoryModel
            // A null category shows the fallback text instead of a sort name.
            if (category != null) {
                mDetailsCaetgory.text = getString(R.string.text_details_category, category.sortName)
            } else {
                mDetailsCaetgory.setText(R.string.text_details_no_category)
            }
            mDetailsName.text = title
            mDetailsTime.text = DateFormatter.formatDate(expireTime)
            mDetailsNote.text = note
        }
    }

    /**
     * The max is the day count from the start of the year range to expiry, and the animation runs
     * from 0 to today's count. For example, max 200 and today 150 fill three quarters of the bar,
     * and the colour switches once progress passes 100.
     */
    fun updateProgressBar(mProgressBar: ProgressBar, scheduleData: ScheduleModel) {
        val totalDay = DateFormatter.daysBetween(
                DateFormatter.getYearRange()[0],
                scheduleData.expireTime)
        mProgressBar.max = totalDay

        val context = AppHelper.getAppContext()

        //set background
        val resources = context.resources
        // API 23 and later use the overload that takes a theme, here null; older versions fall
        // back to the deprecated call.
        val notStartColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(R.color.p_transparent, null)
        } else {
            @Suppress("deprecation")
            resources.getColor(R.color.p_transparent)
        }
        mProgressBar.background = BindingAdapters2.createCornerDrawable(notStartColor)

        //set progress color
        val progressColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            resources.getColor(R.color.p_nate_light_blue, null)
        } else {
            @Suppress("deprecation")
            resources.getColor(R.color.p_nate_light_blue)
        }
        val shapeDrawable = BindingAdapters2.createCornerDrawable(progressColor)
        mProgressBar.progressDrawable = shapeDrawable

        // The ClipDrawable draws only the left part of the shape, in proportion to the level that
        // the ProgressBar derives from its progress.
        val mClipDrawable = ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL)

        mProgressBar.progressDrawable = mClipDrawable

        val toDayCount = DateFormatter.daysBetween(
                DateFormatter.getYearRange()[0],
                DateFormatter.getTodayRange()[0])
        // Over 500 ms, each frame passes the current day count to ProgressUpdateListener.
        ValueAnimator.ofInt(0, toDayCount).run {
            duration = 500
            addUpdateListener(ProgressUpdateListener(mProgressBar, resources))
            start()
        }

    }

    fun updateYearText(totalYearTv: TextView, scheduleData: ScheduleModel) {
        val expireTime = scheduleData.expireTime
        // The sign picks the text: 0 gives the "just time" string, 5 gives the future tip with 5,
        // and -3 gives the past tip with 3.
        val differenceQuantity = DateFormatter.daysBetween(DateFormatter.getTodayRange()[0], expireTime)
        val context = AppHelper.getAppContext()
        totalYearTv.text = when {
            differenceQuantity == 0  -> context.getString(R.string.text_just_time)
            differenceQuantity > 0 -> context.getString(R.string.text_future_tip, differenceQuantity)
            else -> context.getString(R.string.text_past_tip, abs(differenceQuantity))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_schedule_details, menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns true for the two handled ids; any other id goes to the superclass. Push saves the
     * model and goes back inside the addSchedule callback, and edit passes the model as an extra.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_push_schedule -> {
                mScheduleViewMolde.addSchedule(mScheduleModel) {
                    goBack()
                }
            }
            R.id.menu_edit_schedule -> {
                requireBaseActivity().startActivity<ScheduleAddActivity>("scheduleModelData" to mScheduleModel)
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    private class ProgressUpdateListener(val mProgressBar: ProgressBar, val resources: Resources) : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator) {
            val progress = animation.animatedValue as Int
            // switch the progress color once more than half of the range has passed
            if (((progress.toFloat() / mProgressBar.max) > 0.5)) {
                val overHalfColor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    resources.getColor(R.color.p_sea_green, null)
                } else {
                    @Suppress("deprecation")
                    resources.getColor(R.color.p_sea_green)
                }
                val progressDrawableChangeColor = BindingAdapters2.createCornerDrawable(overHalfColor)
                mProgressBar.progressDrawable =progressDrawableChangeColor
                mProgressBar.progressDrawable = ClipDrawable(progressDrawableChangeColor, Gravity.LEFT, ClipDrawable.HORIZONTAL)
            }
            // Runs on every frame, whether or not the colour was switched.
            mProgressBar.progress = progress
        }
    }

}
