/*
 * Room type converters that turn Date values into formatted text and back, sharing one
 * SimpleDateFormat.
 */
package com.hi.dhl.jibei.model.data

import androidx.room.TypeConverter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Converters {

    /**
     * SimpleDateFormat is not thread-safe, so each use locks on this shared instance.
     */
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)

    @TypeConverter
    fun dateToTimestamp(date: Date?): String {
        synchronized(format) {
            // A null date is stored as the current time rather than null.
            return if (date == null) {
                format.format(Date(System.currentTimeMillis()))
            } else {
                format.format(date)
            }
        }
    }

    @Throws(ParseException::class)
    @TypeConverter
    fun formTimestamp(value: String?): Date {
        synchronized(format) {
            return if (value == null) {
                Date(System.currentTimeMillis())
            } else {
                format.parse(value)
            }
        }
    }
}
