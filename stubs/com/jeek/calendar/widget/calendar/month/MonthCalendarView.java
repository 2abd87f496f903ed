// Stands in for the jeek calendar's MonthCalendarView (not served): the framework CalendarView,
// which keeps the selected day (month from 0), tells its listener of each picked day and jumps
// back to today.
package com.jeek.calendar.widget.calendar.month;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;

import java.util.Calendar;

public class MonthCalendarView extends CalendarView {

    private int selectYear;
    private int selectMonth;
    private int selectDay;
    private OnCalendarClickListener listener;

    public MonthCalendarView(Context context) {
        this(context, null);
    }

    public MonthCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        selectYear = today.get(Calendar.YEAR);
        selectMonth = today.get(Calendar.MONTH);
        selectDay = today.get(Calendar.DAY_OF_MONTH);
        setDate(today.getTimeInMillis());
        setOnDateChangeListener((view, year, month, day) -> pick(year, month, day));
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        this.listener = listener;
    }

    /** Jumps back to today and reports it as the picked day. */
    public void setTodayToView() {
        setDate(System.currentTimeMillis());
        Calendar today = Calendar.getInstance();
        pick(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
    }

    public int getSelectYear() {
        return selectYear;
    }

    public int getSelectMonth() {
        return selectMonth;
    }

    public int getSelectDay() {
        return selectDay;
    }

    private void pick(int year, int month, int day) {
        selectYear = year;
        selectMonth = month;
        selectDay = day;
        if (listener != null) {
            listener.onClickDate(year, month, day);
        }
    }
}
