/*
 * A title-less dialog that shows the cancel layout and closes itself when its cancel button is
 * clicked; onCreate inflates the layout and routes the button's clicks to onLazyClick on this same
 * object.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.hi.dhl.jibei.R
import com.hi.dhl.jutils.listener.OnLazyClickListener

class CancelDialog(context: Context?) : Dialog(context, R.style.ndialog), OnLazyClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView adds content, so this call has
        // to stay first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.layout_cancel)
        bindClickListeners()
    }

    fun bindClickListeners() {
        findViewById<Button>(R.id.mBtnCancel).setOnClickListener(this)
    }


    override fun onLazyClick(v: View) {
        when {
            v == findViewById<Button>(R.id.mBtnCancel) -> dismiss()
        }
    }

}
