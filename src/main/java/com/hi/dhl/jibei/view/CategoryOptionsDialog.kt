/*
 * Offers modify and delete actions for one category and holds both the CategoryModel and the
 * ScheduleViewMolde it acts on. Delete calls viewModel.deleteCategory directly. Modify passes the
 * category's sortName to the listener set through setOnCategoryNameChangeListener, which must be
 * set before modify is tapped. Either action closes the dialog.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.ui.schedule.ScheduleViewMolde
import com.hi.dhl.jutils.listener.OnLazyClickListener

class CategoryOptionsDialog(context:Context,private val category: CategoryModel,private val viewModel: ScheduleViewMolde)
    : Dialog(context,R.style.ndialog), OnLazyClickListener{



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.category_options_dialog)
        bindButtons()
    }

    fun bindButtons(){
        findViewById<Button>(R.id.btnModify).setOnClickListener(this)
        findViewById<Button>(R.id.btnDel).setOnClickListener(this)
    }


    override fun onLazyClick(v: View) {
        // The button's action runs before the dismiss below. Any other view returns early and
        // leaves the dialog open.
        when(v){
            findViewById<Button>(R.id.btnDel) -> viewModel.deleteCategory(category)
            findViewById<Button>(R.id.btnModify) -> mOnCategoryNameChangeListener(category.sortName)
            else -> return
        }
        dismiss()
    }


    lateinit var mOnCategoryNameChangeListener : (name :String) -> Unit

    fun setOnCategoryNameChangeListener(listener:(name :String) -> Unit):CategoryOptionsDialog{
        mOnCategoryNameChangeListener = listener
        return this
    }
}
