/*
 * Lets the user type a category name in a title-less dialog, starting from initialName. Each edit
 * the user makes is passed to the listener given through setOnNameChangeListener. Confirming a
 * non-empty name posts it on the LiveBus channel "refresUpdateName" and closes the dialog. An
 * empty name only shows a toast and keeps the dialog open.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.hi.dhl.jibei.R
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.listener.OnLazyClickListener

/**
 * 类别名称输入对话框
 */
class CategoryNameDialog(context: Context,private val initialName:String="") : Dialog(context,R.style.ndialog),OnLazyClickListener{

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.schedule_select_category_name_dialog)
        initViews()
    }

    private fun initViews(){
        findViewById<TextView>(R.id.mCancelBtn).setOnClickListener(this)
        findViewById<TextView>(R.id.mSureBtn).setOnClickListener(this)
        // The initial text is set before the watcher is added, so filling in initialName does not
        // reach the change listener, and only later edits do.
        findViewById<EditText>(R.id.mCategoryNameEt).setText(initialName)
        findViewById<EditText>(R.id.mCategoryNameEt).addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {
                s?.apply {
                    mOnCategoryNameChangeListener(s.toString())
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        })
    }

    override fun onLazyClick(v: View) {
       when (v) {
           findViewById<TextView>(R.id.mCancelBtn) -> dismiss()
           findViewById<TextView>(R.id.mSureBtn) -> {
               val name = findViewById<EditText>(R.id.mCategoryNameEt).text.toString()
               // Only the zero-length string is rejected here, so a name made of spaces passes and
               // is posted exactly as typed.
               if(name.isEmpty()){
                    Toast.makeText(context, R.string.category_name_empty, Toast.LENGTH_SHORT).show()
               }else{
                   LiveBus.bus("refresUpdateName").postValue(name)
                   dismiss()
               }
           }
       }
    }

    /**
     * If setOnNameChangeListener was never called, the first edit reads this property and throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mOnCategoryNameChangeListener : (name :String) -> Unit

    fun setOnNameChangeListener(listener:(name :String) -> Unit):CategoryNameDialog{
        mOnCategoryNameChangeListener = listener
        return this
    }
}
