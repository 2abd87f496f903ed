package com.hi.dhl.jibei.base

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

open class BaseViewModel : ViewModel(), LifecycleObserver, AnkoLogger {

  val loadingDialog = MutableLiveData<Boolean>()
  val messageDialog = MutableLiveData<String>()

  fun launch(block: () -> Unit) {
    doAsync { block() }
  }

  /**
   * function runs only after block has returned, in a uiThread call inside the doAsync block.
   */
  fun launchChained(block: () -> Unit, function: () -> Unit) {
    doAsync {
      block()
      // 回到主线程执行
      uiThread {
        function()
      }
    }
  }
}
