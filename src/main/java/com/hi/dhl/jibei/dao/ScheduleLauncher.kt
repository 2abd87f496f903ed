package com.hi.dhl.jibei.dao

import org.jetbrains.anko.doAsync

class ScheduleLauncher {

  /**
   * block is not invoked here directly; it is handed to doAsync on this launcher.
   */
  fun launch(block: () -> Unit) {
    doAsync {
      block()
    }
  }
}
