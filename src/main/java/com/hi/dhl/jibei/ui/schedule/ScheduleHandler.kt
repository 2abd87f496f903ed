package com.hi.dhl.jibei.ui.schedule

import android.os.Handler
import android.os.Message
import android.view.View
import com.hi.dhl.jibei.vibrator.VibratorHelper

/**
 * Receives the long-pressed row as the message's obj and answers the press with a short
 * vibration.
 */
class ScheduleHandler : Handler() {
    override fun handleMessage(msg: Message) {
        val view = msg.obj as? View ?: return
        VibratorHelper.vibrate(view.context)
    }
}
