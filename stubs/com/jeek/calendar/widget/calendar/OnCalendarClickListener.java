// Stands in for the jeek calendar's OnCalendarClickListener (not served): told of the day picked
// in a calendar. Months count from 0.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {

    /** A day was picked. */
    void onClickDate(int year, int month, int day);

    /** The calendar turned to another page; the day given is the one selected there. */
    void onPageChange(int year, int month, int day);
}
