/*
 * Shows the help screen as a vertical list of title and tip pairs read from two string arrays.
 * initViews sets up the toolbar and the RecyclerView with its adapter. initData fills that same
 * lazily created adapter. The Done item of the shared settings menu is hidden.
 */
package com.hi.dhl.jibei.ui.help

import android.view.Menu
import androidx.recyclerview.widget.LinearLayoutManager

import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.ui.adapter.HelpRecyclerAdapter
import com.hi.dhl.jibei.ui.adapter.HelperItem

import kotlinx.android.synthetic.main.fragment_helper.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 帮助.
 */
class HelperActivity : BaseToolBarActivity() {

    /**
     * Created on first access, so initViews and initData share one instance.
     */
    val mHelpRecycleAdapter by lazy { HelpRecyclerAdapter() }

    override fun getContentViewId() = R.layout.fragment_helper

    override fun initViews() {
        setToolbar(toolbar, R.drawable.baseline_arrow_back_white_24, getString(R.string.title_helper))

        val layoutManger = LinearLayoutManager(this)
        layoutManger.orientation = LinearLayoutManager.VERTICAL
        helpRv.layoutManager = layoutManger
        helpRv.setHasFixedSize(true)
        helpRv.adapter = mHelpRecycleAdapter

        // 列表垂直方向的回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(helpRv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    override fun initData() {
        val helperContentArray = resources.getStringArray(R.array.helper_context)
        val helperTipArray = resources.getStringArray(R.array.helper_jibei_tip)
        val helperItems = mutableListOf<HelperItem>()
        var index = 0
        // Pairs entries by index, and titles beyond the tip array's length are skipped. For
        // example, 5 titles and 4 tips give 4 items with indexes 0 to 3.
        helperContentArray.forEach { _ ->
            if (index < helperTipArray.size) {
                val title = helperContentArray[index]
                val msg = helperTipArray[index]
                helperItems.add(HelperItem(index, title, msg))
            }
            index++
        }
        mHelpRecycleAdapter.setItems(helperItems)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_setting, menu)
        // The settings menu is reused here with its Done action hidden.
        menu.findItem(R.id.menu_done).isVisible = false
        return super.onCreateOptionsMenu(menu)
    }
}
