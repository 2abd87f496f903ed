/*
 * Declares a MutableLiveData subclass that adds nothing to its parent.
 */
package com.hi.dhl.jutils.arch

import androidx.lifecycle.MutableLiveData

class BaseLiveData<T> : MutableLiveData<T>()
