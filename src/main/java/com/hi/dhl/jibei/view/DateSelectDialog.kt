/*
 * Lets the user pick a day on a month calendar and returns it through the listener set by
 * setOnDateSelectListener. initViews seeds year, month and day from the current date. Each
 * calendar click or page change then overwrites them and the label. The sure button passes the
 * stored values to the listener and closes the dialog.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import com.hi.dhl.jibei.R
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.listener.OnLazyClickListener
import com.jeek.calendar.widget.calendar.OnCalendarClickListener
import com.jeek.calendar.widget.calendar.month.MonthCalendarView
import java.util.Calendar

/**
 * 日期选择对话框
 */
class DateSelectDialog(context: Context) : Dialog(context,R.style.ndialog),OnLazyClickListener,OnCalendarClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.schedule_select_date_dialog)
        initViews()
    }

    /**
     * The month is held 1-based, since both initViews and updateDate add one to the month they
     * receive.
     */
    private var year:Int = 0
    private var month:Int = 0
    private var day:Int = 0
    private fun initViews(){
        val date = System.currentTimeMillis()
        val dateStr = DateFormatter.formatDate(date)
        val cal = Calendar.getInstance()
        year = cal[Calendar.YEAR]
        // Calendar.MONTH counts from 0, so January becomes 1 here.
        month = cal[Calendar.MONTH] + 1
        day = cal[Calendar.DATE]
        findViewById<TextView>(R.id.mSelectTimeTv).text = dateStr
        findViewById<TextView>(R.id.mSureBtn).setOnClickListener(this)
        findViewById<MonthCalendarView>(R.id.mcvCalendar).setOnCalendarClickListener(this)
    }

    override fun onLazyClick(v: View) {
        when(v){
            findViewById<TextView>(R.id.mSureBtn) -> {
                // Throws UninitializedPropertyAccessException if no listener was set before
                // confirming.
                mOnSelectDateListener(year,month,day)
                dismiss()
            }
        }
    }

    override fun onClickDate(year: Int, month: Int, day: Int) {
        updateDate(year,month,day)
    }

    override fun onPageChange(year: Int, month: Int, day: Int) {
        updateDate(year,month,day)
    }


    lateinit var mOnSelectDateListener : (year:Int,month:Int,day:Int) -> Unit
    fun setOnDateSelectListener(listener:(year:Int,month:Int,day:Int) -> Unit):DateSelectDialog{
       this.mOnSelectDateListener = listener
        return this
    }

    /**
     * Example: a callback with month 8 and day 5 stores month 9 and shows year/09/5. Month 11
     * stores and shows 12.
     */
    private fun updateDate(year:Int,month:Int,day:Int){
        this.year = year
        this.month = month+1
        this.day = day
        // month is zero-padded only when it has a single digit
        findViewById<TextView>(R.id.mSelectTimeTv).text = "$year/${if (month + 1 < 10) "0" else ""}${month+1}/$day"
    }
}
