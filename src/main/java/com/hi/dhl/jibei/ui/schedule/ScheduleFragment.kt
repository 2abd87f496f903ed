/*
 * Displays the schedule list in a vertical RecyclerView backed by ScheduleRecycleAdapter. Every
 * emission of the view model's schedules LiveData is copied into scheduleList. The adapter then
 * receives either every schedule or only the uncompleted ones, depending on two schedule
 * preferences. Reloads come from initData, two LiveBus channels, a confirmed delete and
 * reloadSchedules, and all of them land back in that same observer. Row taps open
 * ScheduleDetailsActivity with the tapped schedule, and long presses ask for confirmation before
 * deleting.
 */
package com.hi.dhl.jibei.ui.schedule

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.ScheduleFragmentBinding
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.view.ConfirmDialog
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.ext.setOnLazyClick

import kotlinx.android.synthetic.main.schedule_fragment.*

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper

import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/jibei/fragment/schedule")
class ScheduleFragment : BaseToolBarFragment() {

    val mScheduleViewMolde : ScheduleViewMolde by viewModel()

    val mScheduleRecycleAdapter by lazy {
        ScheduleRecycleAdapter()
    }

    /**
     * Holds the last full list from the view model so showUncompletedSchedules can filter it again
     * without a reload; it is empty until the first emission.
     */
    val scheduleList = mutableListOf<ScheduleModel>()

    /**
     * Copied from backStackCount in initData and returned by getPageMode; it stays 0 until then.
     */
    private var savedBackStackCount = 0

    lateinit var mMainActivity: MainActivity
    lateinit var mFragmentScheduleBinding : ScheduleFragmentBinding

    override fun createView(inflater: LayoutInflater?,container: ViewGroup?): View? {
        // Both arguments are asserted non-null, so a null inflater or container throws here.
        mFragmentScheduleBinding = DataBindingUtil.inflate(inflater!!, R.layout.schedule_fragment, container!!, false)
        return mFragmentScheduleBinding.root
    }

    fun setHeaderVisible(visible: Boolean) {
        // The header sits at adapter position 0; the method quietly returns when the RecyclerView
        // is null or that row is not currently bound to a ScheduleHeaderVm.
        val headerVh = mScheduleRv?.
            findViewHolderForAdapterPosition(0) as? ScheduleHeaderVm ?: return

        headerVh.setVisible(visible)
    }

    override fun getPageMode(): Int = savedBackStackCount

    override fun initData() {
        mScheduleViewMolde.refreshSchedules()
        savedBackStackCount = backStackCount
    }

    override fun onActivityReady() {
        mBtnFab.setOnLazyClick {
            requireBaseActivity().startActivity<ScheduleAddActivity>()
        }

        LiveBus.bus("refresSchedule", Boolean::class.java).observe(this, Observer {
            mScheduleViewMolde.refreshSchedules()
        })

        LiveBus.bus("refershDetails", ScheduleModel::class.java).observe(this, Observer {
            mScheduleViewMolde.refreshSchedules()
        })

        // Reads mMainActivity, which initViews assigns; a tap before that throws because the
        // property is lateinit.
        mScheduleRecycleAdapter.mItemClickListener = { schedule ->
            mMainActivity.startActivity<ScheduleDetailsActivity>("scheduleModelData" to schedule)
        }

        mScheduleRecycleAdapter.mItemLongClickListener = { schedule ->
            ConfirmDialog.create(mMainActivity,
                getString(R.string.schedule_list_item_del_tip),
                View.OnClickListener {
                    // The refresh runs as the delete's completion callback, so the list reloads
                    // only after the removal; the negative button does nothing.
                    mScheduleViewMolde.deleteSchedule(schedule) { mScheduleViewMolde.refreshSchedules() }
                },
                View.OnClickListener {

                }).show()
        }
    }

    override fun onResumeHook() {

    }

    override fun initViews() {
        mMainActivity = requireBaseActivity() as MainActivity

        mScheduleViewMolde.schedules.observe(this, Observer { scheduleData ->
            scheduleList.clear()
            scheduleList.addAll(scheduleData)

            // The full list is shown when show-all is on or hide-completed is off; for example,
            // show-all false with hide-completed true falls through to the filter.
            if (AppHelper.getSchedulePreferences().isShowAllSchedules() || !AppHelper.getSchedulePreferences().isHideCompletedSchedules())
                mScheduleRecycleAdapter.setItems(scheduleData)
            else showUncompletedSchedules()
        })

        mScheduleRv.apply {
            layoutManager = LinearLayoutManager(requireBaseActivity()).apply {
                orientation = RecyclerView.VERTICAL
            }
            setHasFixedSize(true)
            adapter = mScheduleRecycleAdapter
        }

        OverScrollDecoratorHelper.setUpOverScroll(mScheduleRv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    fun showUncompletedSchedules() {
        // Drops schedules whose complete flag equals 1; any other value counts as uncompleted.
        val result = scheduleList.filterNot {
            it.complete == 1
        }.toMutableList()
        mScheduleRecycleAdapter.setItems(result)
    }

    fun reloadSchedules() {
        mScheduleViewMolde.refreshSchedules()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
