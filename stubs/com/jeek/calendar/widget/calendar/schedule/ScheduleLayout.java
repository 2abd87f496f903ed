// Stands in for the jeek calendar's ScheduleLayout (not served): a vertical layout that makes its
// own month calendar as its first child (the children the layout file gives it follow below) and
// answers with the day selected there (month from 0).
package com.jeek.calendar.widget.calendar.schedule;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jeek.calendar.widget.calendar.OnCalendarClickListener;
import com.jeek.calendar.widget.calendar.month.MonthCalendarView;

public class ScheduleLayout extends LinearLayout {

    private final MonthCalendarView monthCalendar;

    public ScheduleLayout(Context context) {
        this(context, null);
    }

    public ScheduleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthCalendar = new MonthCalendarView(context);
        addView(monthCalendar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public MonthCalendarView getMonthCalendar() {
        return monthCalendar;
    }

    public void setOnCalendarClickListener(OnCalendarClickListener listener) {
        monthCalendar.setOnCalendarClickListener(listener);
    }

    public int getCurrentSelectYear() {
        return monthCalendar.getSelectYear();
    }

    public int getCurrentSelectMonth() {
        return monthCalendar.getSelectMonth();
    }

    public int getCurrentSelectDay() {
        return monthCalendar.getSelectDay();
    }
}
