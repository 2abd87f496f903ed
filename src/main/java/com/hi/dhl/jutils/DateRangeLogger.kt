/*
 * Logs a span of millisecond epoch times through AppLogger, as two Date strings.
 */
package com.hi.dhl.jutils

import app.logging.AppLogger
import java.util.Date

object DateRangeLogger {
    fun logTimeRange(start: Long, end: Long) {
        AppLogger.info("time range ${Date(start)} - ${Date(end)}")
    }
}
