package com.hi.dhl.jibei.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import e.a.a.c_2
import e.a.a.d_2

open class BaseViewModel : ViewModel(), LifecycleObserver, c_2 {

  val loadingDialog = MutableLiveData<Boolean>()
  val messageDialog = MutableLiveData<String>()

  fun launch(block: () -> Unit) {
    d_2.a(this) { block() }
  }

  /**
   * function runs only after block has returned, in a nested d_2.a call that receives the outer
   * lambda's argument.
   */
  fun launchChained(block: () -> Unit, function: () -> Unit) {
    d_2.a(this) {
      block()
      // 回到主线程执行
      d_2.a(it) {
        function()
      }
    }
  }
}
