/*
 * Shows a vertical, over-scrollable list of categories in a title-less dialog and reports the
 * user's choice through LiveBus instead of a callback. setCategories fills the adapter and can be
 * chained after construction, while onCreate inflates the layout and wires the buttons and the
 * list. Picking a row posts that CategoryModel on "refresCategoryModel" and closes the dialog. The
 * add button posts true on "refresShowDialog" and leaves the dialog open.
 */
package com.hi.dhl.jibei.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.ui.schedule.ScheduleCategoryAdapter
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.listener.OnLazyClickListener
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 选择类别对话框
 */
class CategoryListDialog(context: Context):Dialog(context, R.style.ndialog),OnLazyClickListener{

    /**
     * Created on first access, so setCategories can give data to the adapter even before onCreate
     * has attached it to the RecyclerView.
     */
    val mCategoryAdapter: ScheduleCategoryAdapter by lazy { ScheduleCategoryAdapter() }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.schedule_select_category_dialog)
        initViews()
    }


    private fun initViews(){
        findViewById<TextView>(R.id.mCancelBtn).setOnClickListener(this)
        findViewById<TextView>(R.id.mAddCategoryBtn).setOnClickListener(this)

        with(findViewById<RecyclerView>(R.id.mRecyclerView)){
            val lm = LinearLayoutManager(this.context).apply {
                orientation = RecyclerView.VERTICAL
            }
            layoutManager = lm
            setHasFixedSize(true)
            adapter = mCategoryAdapter
            //单击事件
            mCategoryAdapter.onCategoryItemListener = {
                LiveBus.bus("refresCategoryModel").postValue(it)
                dismiss()
            }
        }

        // Looks up the same RecyclerView set up above and adds a vertical over-scroll bounce to
        // it.
        OverScrollDecoratorHelper.setUpOverScroll(findViewById<RecyclerView>(R.id.mRecyclerView), OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }
    /**
     * Returns this so the call can be chained. Scrolling to position 0 looks the RecyclerView up,
     * so it relies on the layout that onCreate sets.
     */
    fun setCategories(categories:List<CategoryModel>,scrollToTop:Boolean = false):CategoryListDialog{
        mCategoryAdapter.setCategories(categories)
        if(scrollToTop){
            findViewById<RecyclerView>(R.id.mRecyclerView).scrollToPosition(0)
        }
        return this
    }



    override fun onLazyClick(v: View) {
        when(v){
            findViewById<TextView>(R.id.mCancelBtn) -> {
                dismiss()
            }
            findViewById<TextView>(R.id.mAddCategoryBtn) -> {
                LiveBus.bus("refresShowDialog").postValue(true)
            }
        }
    }
}
