// Stands in for the jeek calendar's OnCalendarClickListener (not served; the short name
// com.jeek.calendar.widget.calendar.c_2 is the same interface): told of the day picked in a
// calendar. Months count from 0.
package com.jeek.calendar.widget.calendar;

public interface OnCalendarClickListener {

    /** A day was picked. */
    void a(int year, int month, int day);

    /** The calendar turned to another page; the day given is the one selected there. */
    void b(int year, int month, int day);
}
