/*
 * Fragment form of the help screen, marked deprecated but still registered under a router path. It
 * inflates the fragment_helper layout through data binding. initViews sets up the toolbar, the
 * centered title and the list, and initData fills the adapter from the paired help string arrays,
 * the same way as HelperActivity.
 */
package com.hi.dhl.jibei.ui.help

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.FragmentHelperBinding
import com.hi.dhl.jibei.ui.adapter.HelpRecyclerAdapter
import com.hi.dhl.jibei.ui.adapter.HelperItem

import kotlinx.android.synthetic.main.fragment_helper.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

/**
 * 帮助.使用Activity 代替.
 */
@Route(path = "/jibei/fragment/helper")
@Deprecated("not use")
class HelperFragment : BaseToolBarFragment() {

    lateinit var mFragmentHelperBinding: FragmentHelperBinding

    val mHelpRecycleAdapter by lazy { HelpRecyclerAdapter() }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // Both inflater and container are asserted non-null, so a null container throws.
        // attachToRoot is false because the returned root is attached by the fragment host.
        mFragmentHelperBinding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_helper, container!!, false)
        return mFragmentHelperBinding.root
    }

    override fun getPageMode() = getDefaultPageMode()

    override fun initData() {
        val helperContentArray = resources.getStringArray(R.array.helper_context)
        val helperTipArray = resources.getStringArray(R.array.helper_jibei_tip)
        val helperItems = mutableListOf<HelperItem>()
        var index = 0
        // Only indexes present in both arrays become items; surplus titles are skipped.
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

    override fun initViews() {
        // Requires the host to be MainActivity; any other host makes this cast throw.
        val mainActivity = requireBaseActivity() as MainActivity

        setToolbar(toolbar, R.drawable.baseline_arrow_back_white_24)
        setCenterView(toolbarTitle, R.string.title_helper)

        val layoutManger = LinearLayoutManager(requireBaseActivity())
        layoutManger.orientation = LinearLayoutManager.VERTICAL
        helpRv.layoutManager = layoutManger
        helpRv.setHasFixedSize(true)
        helpRv.adapter = mHelpRecycleAdapter
        // Lets the layout's binding expressions follow LiveData with the fragment as lifecycle
        // owner.
        mFragmentHelperBinding.lifecycleOwner = this
        // 列表垂直方向的回弹效果
        OverScrollDecoratorHelper.setUpOverScroll(helpRv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_setting, menu)
        // Hides the Done action after inflating the shared settings menu.
        menu.findItem(R.id.menu_done).isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
