/*
 * Empty, typed Result<Nothing>, fits any Result<T> through the out variance; Success carries a
 * value.
 */
package com.hi.dhl.jutils

sealed class Result<out T>

object Empty : Result<Nothing>()

class Success<out T>(val data: T) : Result<T>()
