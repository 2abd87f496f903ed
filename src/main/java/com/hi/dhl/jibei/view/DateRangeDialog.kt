/*
 * Shows a title-less dialog of time-range options and reports the chosen option to a callback as
 * an integer code. The caller sets that callback through setOnEventTimeListener, which has to
 * happen before any option is clicked. onCreate then inflates the layout and sends every option's
 * clicks to onLazyClick, which turns the clicked view into its code, invokes the callback and
 * closes the dialog.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.hi.dhl.jibei.R
import com.hi.dhl.jutils.listener.OnLazyClickListener

class DateRangeDialog(mContext: Context?) : Dialog(mContext, R.style.ndialog), OnLazyClickListener {
    // Receives the chosen range: 1 today, 2 week, 3 month, 4 quarter, 5 year
    private lateinit var mOnEventTimeListener: (type: Int) -> Unit

    /**
     * Returns this dialog so the call can be chained onto the constructor, for example
     * DateRangeDialog(ctx).setOnEventTimeListener { ... }.show().
     */
    fun setOnEventTimeListener(listener: (type: Int)->Unit): DateRangeDialog {
        mOnEventTimeListener = listener
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_event_count_summary_time)
        bindClickListeners()
    }

    fun bindClickListeners() {
        findViewById<TextView>(R.id.mCountTodayTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mCountWeekTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mCountMonthTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mCountQuarterTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mCountYearTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mCountCancelTv).setOnClickListener(this)
    }

    /**
     * Compares v by identity with each option view, looked up again by id. A click on mCountWeekTv
     * passes 2 to the callback and then dismisses. The cancel view dismisses without invoking the
     * callback. Any other view returns early and the dialog stays open.
     */
    override fun onLazyClick(v: View) {
        when {
            v == findViewById<TextView>(R.id.mCountTodayTv) -> {
                mOnEventTimeListener.invoke(1)
            }
            v == findViewById<TextView>(R.id.mCountWeekTv) -> {
                mOnEventTimeListener.invoke(2)
            }
            v == findViewById<TextView>(R.id.mCountMonthTv) -> {
                mOnEventTimeListener.invoke(3)
            }
            v == findViewById<TextView>(R.id.mCountQuarterTv) -> {
                mOnEventTimeListener.invoke(4)
            }
            v == findViewById<TextView>(R.id.mCountYearTv) -> {
                mOnEventTimeListener.invoke(5)
            }
            v == findViewById<TextView>(R.id.mCountCancelTv) -> {
            }
            else -> return
        }
        dismiss()
    }

}
