package com.hi.dhl.jutils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Date helpers on local days. A range is [start, end) in epoch millis: the start of its first day
 * and the start of the day after its last. Months are 1-based.
 */
object DateFormatter {
    private const val DAY_MILLIS = 24 * 60 * 60 * 1000L

    // The text form that formatDate writes and parseDate reads, e.g. 2020/03/07.
    private const val DATE_PATTERN = "yyyy/MM/dd"

    /**
     * Signed count of local days from start's day to end's day; negative when end's day comes
     * first. Times within one day give 0.
     */
    fun daysBetween(start: Long, end: Long): Int {
        val zone = TimeZone.getDefault()
        return ((end + zone.getOffset(end)).floorDiv(DAY_MILLIS) -
                (start + zone.getOffset(start)).floorDiv(DAY_MILLIS)).toInt()
    }

    fun startOfDay(time: Long): Long = dayStart(time).timeInMillis

    /**
     * The start of the day after date's day, the exclusive end of that day.
     */
    fun endOfDay(date: Date): Long = rangeFrom(dayStart(date.time))[1]

    fun getTodayRange(): LongArray = rangeFrom(dayStart())

    fun getDayRange(year: Int, month: Int, day: Int): LongArray =
        rangeFrom(dayStart().apply { set(year, month - 1, day) })

    fun getYearRange(): LongArray =
        rangeFrom(dayStart().apply { set(Calendar.DAY_OF_YEAR, 1) }, Calendar.YEAR)

    fun getDaysOfYear(): Int = getYearRange().let { daysBetween(it[0], it[1]) }

    /**
     * The seven days of the current week at their day start, Monday first: indexes 0-4 are the
     * weekdays, 5 and 6 the weekend.
     */
    fun weekPadTime(): List<Date> {
        val cal = dayStart()
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, so Monday gives 0 and Sunday 6.
        cal.add(Calendar.DAY_OF_MONTH, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7))
        return (0 until 7).map {
            Date(cal.timeInMillis).also { cal.add(Calendar.DAY_OF_MONTH, 1) }
        }
    }

    fun formatDate(time: Long): String = SimpleDateFormat(DATE_PATTERN, Locale.US).format(Date(time))

    /**
     * Lenient, so a month written with an extra leading zero, such as 2020/012/5, still parses.
     */
    fun parseDate(text: String): Long = SimpleDateFormat(DATE_PATTERN, Locale.US).parse(text)!!.time

    private fun dayStart(time: Long = System.currentTimeMillis()): Calendar =
        Calendar.getInstance().apply {
            timeInMillis = time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }

    private fun rangeFrom(cal: Calendar, field: Int = Calendar.DAY_OF_MONTH): LongArray {
        val start = cal.timeInMillis
        cal.add(field, 1)
        return longArrayOf(start, cal.timeInMillis)
    }

    /**
     * Ranges of the statistics screen. Each ends with today.
     */
    object StatisticsRanges {
        /** The last 30 days. */
        fun defaultRange(): LongArray = untilToday(dayStart().apply { add(Calendar.DAY_OF_MONTH, -29) })

        /** Days from the start of defaultRange through time's day, 30 for today. */
        fun dayCount(time: Long): Int = daysBetween(defaultRange()[0], time) + 1

        /** The last three months: from the day after the same date three months ago. */
        fun selectedRange(): LongArray = untilToday(dayStart().apply {
            add(Calendar.MONTH, -3)
            add(Calendar.DAY_OF_MONTH, 1)
        })

        /** The last 7 days. */
        fun lastWeekRange(): LongArray = untilToday(dayStart().apply { add(Calendar.DAY_OF_MONTH, -6) })

        /** The last month: from the day after the same date a month ago. */
        fun lastMonthRange(): LongArray = untilToday(dayStart().apply {
            add(Calendar.MONTH, -1)
            add(Calendar.DAY_OF_MONTH, 1)
        })

        fun lastMonthDayCount(): Int = lastMonthRange().let { daysBetween(it[0], it[1]) }

        private fun untilToday(start: Calendar) = longArrayOf(start.timeInMillis, getTodayRange()[1])
    }
}
