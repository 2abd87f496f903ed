package com.hi.dhl.jibei.dao

import e.a.a.d_2

class ScheduleLauncher {

  /**
   * block is not invoked here directly; it is handed to d_2.a with this launcher.
   */
  fun launch(block: () -> Unit) {
    d_2.a(this) {
      block()
    }
  }
}
