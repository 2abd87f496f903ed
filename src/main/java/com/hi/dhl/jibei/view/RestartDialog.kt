/*
 * Shows a single restart button. Tapping it calls the listener set by setOnRestartListener and
 * then closes the dialog.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.hi.dhl.jibei.R

/**
 * 提示应用重新启动对话框
 */
class RestartDialog(context: Context) : Dialog(context, R.style.ndialog),View.OnClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.restart_dialog)
        bindButtons()
    }

    fun bindButtons(){
        findViewById<Button>(R.id.mRestartBtn).setOnClickListener(this)
    }


    /**
     * Handles clicks directly through View.OnClickListener. mRestartBtn is the only view
     * registered, so any other view falls through the when with no effect.
     */
    override fun onClick(v: View) {
        when(v){
            findViewById<Button>(R.id.mRestartBtn) -> {
                mOnRestartListener()
                dismiss()
            }
        }
    }

    /**
     * Must be set before the button is tapped.
     */
    lateinit var mOnRestartListener : () -> Unit

    fun setOnRestartListener(listener:() -> Unit):RestartDialog{
        mOnRestartListener = listener
        return this
    }
}
