/*
 * Builds a two-button confirmation dialog whose content is inflated and filled in by a Builder
 * before the dialog exists. The Builder setters write the message, button texts and visibility
 * straight onto the inflated views and store the click listeners. build hands the whole Builder to
 * ConfirmDialog, which shows builder.contentView and routes both button clicks through onClick.
 * The companion factory covers the common case with fixed button labels and either a given message
 * or confirm_delete_blocks.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.annotation.StringRes
import com.hi.dhl.jibei.R

/**
 * 自定义的确认对话框( 比如 是否退出 等等)
 */
class ConfirmDialog(private val builder: ConfirmDialog.Builder) : Dialog(builder.context, R.style.ndialog), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(builder.contentView)
        // Both buttons are dereferenced with !!, so the home_app_dialog layout must contain
        // btnLeft and btnRight, or onCreate throws NullPointerException.
        builder.leftButton!!.setOnClickListener(this)
        builder.rightButton!!.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v) {
            // The dialog is dismissed first and the listener is called afterwards. A null listener
            // means the button only closes the dialog.
            builder.leftButton -> {
                dismiss()
                if (builder.leftClickListener == null) return
                builder.leftClickListener!!.onClick(v)
            }
            builder.rightButton -> {
                dismiss()
                if (builder.rightClickListener == null) return
                builder.rightClickListener!!.onClick(v)
            }
        }
    }

    class Builder(val context: Context) {



        /**
         * Inflated without a parent as soon as the Builder is constructed, so every setter below
         * can change the views before any dialog is built.
         */
        val contentView: View = LayoutInflater.from(context).inflate(R.layout.home_app_dialog, null)
        private val messageView: TextView?
        val leftButton: TextView?
        val rightButton: TextView?
         var leftClickListener: View.OnClickListener? = null
            private set
        var rightClickListener: View.OnClickListener? = null
            private set

        init {
            messageView = contentView.findViewById(R.id.tip)
            leftButton = contentView.findViewById(R.id.btnLeft)
            rightButton = contentView.findViewById(R.id.btnRight)
        }

        /**
         * If the tip view is missing, this does nothing. The button setters behave the same way
         * when their view is absent.
         */
        fun setMessage(message: CharSequence?): Builder {
            messageView?.text = message
            return this
        }


        /**
         * Resolves the string resource and delegates to setLeftButton. visibility takes a View
         * constant such as View.VISIBLE or View.GONE.
         */
        fun setLeftButtonText(@StringRes resId: Int, visibility: Int): Builder {
            setLeftButton(context.getString(resId), visibility)
            return this
        }



        fun setLeftButton(text: String?, visibility: Int): Builder {
            if (leftButton != null) {
                leftButton.text = text
                leftButton.visibility = visibility
            }
            return this
        }

        fun setRightButtonText(@StringRes resId: Int, visibility: Int): Builder {
            setRightButton(context.getString(resId), visibility)
            return this
        }


        fun setLeftClickListener(listener: View.OnClickListener?): Builder {
            this.leftClickListener = listener
            return this
        }

        fun setRightClickListener(listener: View.OnClickListener?): Builder {
            this.rightClickListener = listener
            return this
        }

        fun setRightButton(text: String?, visibility: Int): Builder {
            if (rightButton != null) {
                rightButton.text = text
                rightButton.visibility = visibility
            }
            return this
        }

        fun build(): ConfirmDialog {
            return ConfirmDialog(this)
        }


    }

    companion object ConfirmDialogFactory {

        /**
         * Uses the confirm_delete_blocks message. Unlike the other overload, this one declares the
         * right listener non-null.
         */
        fun create(context: Context, leftClickListener: View.OnClickListener?, rightClickListener: View.OnClickListener): ConfirmDialog {
            val message =context.getString(R.string.confirm_delete_blocks)
            return ConfirmDialogFactory.createDialog(context,message, leftClickListener, rightClickListener)
        }

        fun create(context: Context, msg:String, leftClickListener: View.OnClickListener?, rightClickListener: View.OnClickListener?): ConfirmDialog {
            return ConfirmDialogFactory.createDialog(context,msg, leftClickListener, rightClickListener)
        }


        /**
         * The labels come from confirm_dialog_left and confirm_dialog_right, and both buttons are
         * shown. The order of the setters does not matter, because each one touches a different
         * view or field.
         */
        private fun createDialog(context: Context, message:String, leftClickListener: View.OnClickListener?, rightClickListener: View.OnClickListener?): ConfirmDialog {
            val builder = ConfirmDialog.Builder(context)
            builder.setLeftButtonText(R.string.confirm_dialog_left, View.VISIBLE)
            builder.setRightButtonText(R.string.confirm_dialog_right, View.VISIBLE)
            builder.setLeftClickListener(leftClickListener)
            builder.setMessage(message)
            builder.setRightClickListener(rightClickListener)
            return builder.build()
        }
    }
}
