package com.hi.dhl.jutils.support

object Timestamps {
    /** The time a record is created: now. */
    fun getLaunchTime(): Long = System.currentTimeMillis()

    /** The time a record is last updated: now. */
    fun getInitTime(): Long = System.currentTimeMillis()
}
