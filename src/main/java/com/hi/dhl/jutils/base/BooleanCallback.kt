/*
 * Declares a one-method callback that receives a single Boolean result.
 */
package com.hi.dhl.jutils.base

interface BooleanCallback {
    fun onResult(result: Boolean)
}
