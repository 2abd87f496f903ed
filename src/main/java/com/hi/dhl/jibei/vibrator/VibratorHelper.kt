/*
 * Lazily obtains the system vibrator and fires a short 20 millisecond buzz.
 */
package com.hi.dhl.jibei.vibrator

import android.content.Context
import android.os.Vibrator

object VibratorHelper {

    lateinit var vibrator: Vibrator

    fun initVibrator(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    fun vibrate(context: Context) {
        // Initializes on first use, so callers need not call initVibrator beforehand.
        if (!VibratorHelper::vibrator.isInitialized) {
            initVibrator(context)
        }
        vibrator.vibrate(20);
    }
}
