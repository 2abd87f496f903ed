/*
 * Checks DateFormatter's day ranges and day counts in a zone with summer time, where a day is not
 * always 24 hours long. The previous default zone is restored in finally, so later tests keep it.
 * The cases cover month and year boundaries, a leap February and both clock-change days.
 */
package com.hi.dhl.jutils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class DateFormatterTest {

    /** Local time; month 1-based, as the callers pass it. */
    private fun at(y: Int, m: Int, d: Int, h: Int = 0, min: Int = 0) =
        Calendar.getInstance().apply { clear(); set(y, m - 1, d, h, min) }.timeInMillis

    @Test
    fun dayRangesAndDayDifferencesFollowLocalDays() {
        val zone = TimeZone.getDefault()
        // A zone with summer time: 2021-03-28 has 23 hours there, 2021-10-31 has 25.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            assertEquals(listOf(at(2020, 1, 31), at(2020, 2, 1)), DateFormatter.getDayRange(2020, 1, 31).toList())
            assertEquals(listOf(at(2019, 12, 31), at(2020, 1, 1)), DateFormatter.getDayRange(2019, 12, 31).toList())
            assertEquals(listOf(at(2021, 3, 28), at(2021, 3, 29)), DateFormatter.getDayRange(2021, 3, 28).toList())
            // The range for 28 March spans 23 hours. daysBetween must therefore count calendar
            // days, not divide the difference by 24 hours.
            assertEquals(23 * 3_600_000L, at(2021, 3, 29) - at(2021, 3, 28))

            // 23:30 to 00:30 the next day is one hour but one calendar day; the reversed order
            // gives -1.
            assertEquals(1, DateFormatter.daysBetween(at(2020, 1, 31, 23, 30), at(2020, 2, 1, 0, 30)))
            assertEquals(-1, DateFormatter.daysBetween(at(2020, 2, 1, 0, 30), at(2020, 1, 31, 23, 30)))
            assertEquals(2, DateFormatter.daysBetween(at(2019, 12, 31, 12), at(2020, 1, 2)))
            // 2020 is a leap year, so February holds 29 days.
            assertEquals(29, DateFormatter.daysBetween(at(2020, 2, 1), at(2020, 3, 1)))
            // On the 25-hour day, midnight to 23:59 is still the same day: 0.
            assertEquals(0, DateFormatter.daysBetween(at(2021, 10, 31), at(2021, 10, 31, 23, 59)))
            assertEquals(1, DateFormatter.daysBetween(at(2021, 3, 28), at(2021, 3, 29)))
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
