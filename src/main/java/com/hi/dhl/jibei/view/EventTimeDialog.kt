/*
 * Presents preset time ranges and reports which one was tapped, as an integer code, to the
 * listener set by setOnEventTimeListener. Each option closes the dialog after the callback, and
 * cancel closes it without calling the listener.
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

/**
 * 事件日程选择的日期范围
 */
class EventTimeDialog(mContext: Context) : Dialog(mContext,R.style.ndialog), OnLazyClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.event_time_dialog)
        bindViews()
    }

    fun bindViews(){
        findViewById<TextView>(R.id.mTodayTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mAWeekTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mWeekTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mWeekdayTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mChoiceTimeTv).setOnClickListener(this)
        findViewById<TextView>(R.id.mCancelTv).setOnClickListener(this)
    }


    override fun onLazyClick(v: View) {
        when(v){
            // Codes follow the option order: mTodayTv 1, mAWeekTv 2, mWeekTv 3, mWeekdayTv 4,
            // mChoiceTimeTv 5. Any other view returns early and the dialog stays open.
            findViewById<TextView>(R.id.mTodayTv) -> onEventTimeListenerCall(1)
            findViewById<TextView>(R.id.mAWeekTv) -> onEventTimeListenerCall(2)
            findViewById<TextView>(R.id.mWeekTv) -> onEventTimeListenerCall(3)
            findViewById<TextView>(R.id.mWeekdayTv)-> onEventTimeListenerCall(4)
            findViewById<TextView>(R.id.mChoiceTimeTv)->onEventTimeListenerCall(5)
            findViewById<TextView>(R.id.mCancelTv) -> {}
            else -> return
        }
        dismiss()
    }

    /**
     * This is the only place the listener is invoked, so the code reaches the caller unchanged.
     */
    private fun onEventTimeListenerCall(type: Int) {
        mOnEventTimeListener(type)
    }

    /**
     * Must be set before any option is tapped, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnEventTimeListener : (type:Int) -> Unit
    fun setOnEventTimeListener(listener:(type:Int) -> Unit):EventTimeDialog{
        this.mOnEventTimeListener = listener
        return this
    }

}
