/*
 * Sends messages to Android's Log at a severity chosen by an integer code, and writes each one
 * only if Log.isLoggable allows that level. Each small wrapper passes one of the private codes to
 * log, which picks the matching Log call. The Android tag is always loggerTag from AnkoLogger; the
 * tag argument only becomes text placed before the message.
 */
package app.logging

import android.util.Log

import org.jetbrains.anko.AnkoLogger

object AppLogger : AnkoLogger {
    private var TAG = "note.._..log "

    /**
     * Codes 1 to 6 are compared only inside log; any other value matches no branch, so nothing is
     * logged.
     */
    private var VERBOSE: Int = 0x1

    private var DEBUG: Int = 0x2

    private var INFO: Int = 0x3

    private var WARN: Int = 0x4

    private var ERROR: Int = 0x5

    private var LAZY: Int = 0x6

    fun error(msg: Any?) {
        log(ERROR, msg)
    }

    fun debugWithTag(tag: String, msg: Any?) {
        log(DEBUG, msg, tag)
    }

    fun info(msg: Any?) {
        log(INFO, msg)
    }

    fun lazy(msg: Any?) {
        log(LAZY, msg)
    }

    /**
     * Logs a message, prefixed with [tag], at the given severity.
     * @param msg The message you would like logged.
     */
    fun log(severity: Int, msg: Any?, tag: String = TAG) {
        // A null msg is appended as the text "null", so the line then reads the prefix followed by
        // "null".
        if (severity == VERBOSE) {
            if (Log.isLoggable(loggerTag, Log.VERBOSE)) {
                Log.v(loggerTag, tag + msg)
            }
        }
        else if (severity == DEBUG) {
            if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                Log.d(loggerTag, tag + msg)
            }
        }
        else if (severity == INFO) {
            if (Log.isLoggable(loggerTag, Log.INFO)) {
                Log.i(loggerTag, tag + msg)
            }
        }
        else if (severity == WARN) {
            if (Log.isLoggable(loggerTag, Log.WARN)) {
                Log.w(loggerTag, tag + msg)
            }
        }
        else if (severity == ERROR) {
            if (Log.isLoggable(loggerTag, Log.ERROR)) {
                Log.e(loggerTag, tag + msg)
            }
        }
        else if (severity == LAZY) {
            // wraps prefix and message in a deferred text builder, built only when debug is on
            if (Log.isLoggable(loggerTag, Log.DEBUG)) {
                // The LAZY code is checked against the DEBUG level and written with Log.d, so it
                // shows wherever debug output shows.
                Log.d(loggerTag, LazyMessage(tag, msg)())
            }
        }
    }

    private class LazyMessage(private val prefix: String,
                              private val value: Any?) : Function0<String> {
        override operator fun invoke(): String {
            return prefix + value.toString()
        }
    }
}
