/*
 * Runs the home screen for one selected day. The screen has a calendar ScheduleLayout, a
 * four-column grid of time blocks, a matching 24-hour column and a list of labels. The chosen day
 * is kept as year, 1-based month and day, and every refresh turns it into a range with
 * DateFormatter.getDayRange before TimeBlockViewModel reloads the blocks. Taps, long-press drags
 * and range selection all go through toggleBlock, which keeps the view model's selectedBlocks
 * (block numbers) and pendingBlocks (adapter positions) in step and shows or hides the activity's
 * selection snack. Tapping a label then saves the selected blocks under it.
 */
package com.hi.dhl.jibei.ui.home

import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.dragselectrecyclerview.DragSelectReceiver
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.navigation.NavigationView
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.FragmentHomeBinding
import com.hi.dhl.jibei.ext.syncScrollWith
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.ui.adapter.EventRecyclerVH
import com.hi.dhl.jibei.ui.adapter.LableRecyclerAdapter
import com.hi.dhl.jibei.ui.adapter.Time24HourAdapter
import com.hi.dhl.jibei.ui.adapter.TimeScheduleRecyclerAdapter2
import com.hi.dhl.jibei.ui.label.LabelViewModel
import com.hi.dhl.jibei.vibrator.VibratorHelper
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.DateRangeLogger
import com.hi.dhl.jutils.PackageUtils
import com.hi.dhl.jutils.arch.LiveBus
import com.jeek.calendar.widget.calendar.OnCalendarClickListener
import com.jeek.calendar.widget.calendar.schedule.ScheduleLayout
import com.jeek.calendar.widget.calendar.schedule.ScheduleRecyclerView
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener
import common.ui.toast.util.ToastHelper
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the calendar listener, the item click listener and the callback for both drag-select
 * listeners, so every kind of selection input ends up in this class.
 */
@Route(path = "/jibei/fragment/home")
class HomeFragment : BaseToolBarFragment(), OnCalendarClickListener,
        EventRecyclerVH.ItemClickListener, DragSelectTouchListener.OnDragSelectListener, DragSelectReceiver {

    /**
     * Both view models come from Koin. mTimeEventVm holds the block data and the two selection
     * collections that toggleBlock and clearSelection change.
     */
    val mTimeEventVm: TimeBlockViewModel by viewModel()
    val mLabelVm: LabelViewModel by viewModel()

    lateinit var fragmentHomeBinding: FragmentHomeBinding

    val mEventRecyclerAdapter: TimeScheduleRecyclerAdapter2 by lazy { TimeScheduleRecyclerAdapter2(this) }
    val mLabelRecyclerAdapter: LableRecyclerAdapter by lazy { LableRecyclerAdapter() }
    val mTime24HourAdapter: Time24HourAdapter by lazy { Time24HourAdapter() }

    private val delayHandler = DelayHandler()

    /**
     * selectMonth is the calendar month plus one. These three fields are written only by initViews
     * and the calendar callbacks, and every getDayRange call here reads them.
     */
    var selectYear: Int = 0
        private set
    var selectMonth: Int = 0
        private set
    var selectDay: Int = 0
        private set
    /**
     * Stays 0 until initData assigns it, so getColumnCount reports 0 before that.
     */
    private var columnCount: Int = 0

    lateinit var mTouchListener: com.afollestad.dragselectrecyclerview.DragSelectTouchListener


    /**
     * handleMessage ignores the message and reads the select fields when it runs, so it refreshes
     * whichever day was chosen last. For example, tapping day 3 and then day 4 within 350 ms
     * delivers two messages, and both refresh day 4.
     */
    inner class DelayHandler : Handler() {
        override fun handleMessage(msg: Message) {
            mMainActivity.setDate(selectYear, selectMonth, selectDay)
            //刷新防空事件
            val timeRange = DateFormatter.getDayRange(selectYear, selectMonth, selectDay)
            DateRangeLogger.logTimeRange(timeRange[0], timeRange[1])
            mTimeEventVm.refreshBlocks(timeRange[0], timeRange[1], 0)
            mMainActivity.resolveMenuItem(timeRange[0])
        }
    }

    companion object {
        /**
         * Serves as the grid span in initViews and as the value of calClumnCount, so the grid
         * layout and the drag-select column count agree.
         */
        private const val COLUMN_COUNT = 4
    }

    lateinit var mMainActivity: MainActivity

    override fun getColumnCount() = columnCount

    private fun calClumnCount() = COLUMN_COUNT

    /**
     * Reports the event adapter's full item count to drag selection, including rows that are not
     * TimeBlockModel.
     */
    override fun getItemCount() = mEventRecyclerAdapter.itemCount

    override fun createView(inflater: LayoutInflater?, viewGroup: ViewGroup?): View {
        // The non-null assertions throw if the base class passes a null inflater or container.
        fragmentHomeBinding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_home, viewGroup!!, false)
        return fragmentHomeBinding.root
    }

    /**
     * Loads the labels, fixes the column count and refreshes today's range rather than the
     * calendar's selected day.
     */
    override fun initData() {
        mLabelVm.loadLabels(0)
        columnCount = calClumnCount()
        //刷新防空事件
        val timeRange = DateFormatter.getTodayRange()
        DateRangeLogger.logTimeRange(timeRange[0], timeRange[1])
        mTimeEventVm.refreshBlocks(timeRange[0], timeRange[1], 0)
        val navigationView = requireView().findViewById<NavigationView>(R.id.navView)
        // Hidden first so it stays hidden when no package from R.array.calculatorApp is installed.
        // Each installed match makes it visible again.
        navigationView.menu.findItem(R.id.calculator).isVisible = false
        resources.getStringArray(R.array.calculatorApp).forEach {
            if (PackageUtils.isPackageInstalled(mMainActivity, it)) {
                requireView().findViewById<NavigationView>(R.id.navView).menu.findItem(R.id.calculator).isVisible = true
            }
        }
    }

    override fun onPrepare() {
        // Registering here is what lets onLabelEvent receive the deleted LableDataItem posts.
        EventBus.getDefault().register(this)
    }

    override fun onActivityReady() {
        // A label row with lableId -1 opens the label manager instead of acting as a label. Any
        // other label requires a non-empty selection, and its blocks are then saved for the
        // selected day.
        mLabelRecyclerAdapter.setOnItemClickListener { lableDataItem, position ->
            if (lableDataItem.lableId == -1) {
                mMainActivity.openLabelManager("/jibei/fragment/lableManger")
            } else {
                if (mTimeEventVm.selectedBlocks.size <= 0) {
                    ToastHelper.showError("尚未选择时间块")
                } else {
                    val timeRange = DateFormatter.getDayRange(
                            selectYear,
                            selectMonth,
                            selectDay
                    )
                    mTimeEventVm.saveLabelBlocks(lableDataItem, timeRange[0], timeRange[1], 0)
                    mMainActivity.hideSnack()
                }
            }
        }

        // These observers use the activity as lifecycle owner, so they last as long as the
        // activity, not the fragment's view. A global refresh also clears the current selection
        // and hides the snack, so no block stays marked.
        LiveBus.bus("refreshAppData", Boolean::class.java).observe(requireBaseActivity(), Observer {
            val timeRange = DateFormatter.getDayRange(selectYear, selectMonth, selectDay)
            //刷新防空事件
            DateRangeLogger.logTimeRange(timeRange[0], timeRange[1])
            mTimeEventVm.refreshBlocks(timeRange[0], timeRange[1], 0)
            mMainActivity.resolveMenuItem(timeRange[0])
            clearSelection()
            mMainActivity.hideSnack()
        })

        LiveBus.bus("refershLibel", LableDataItem::class.java).observe(requireBaseActivity(), Observer {
            mLabelVm.run {
                mLabelRecyclerAdapter.addItemBeforeMore(it)
            }
        })

        // A deleted label reloads the label list and removes that label from the selected day's
        // blocks. onLabelEvent does the same for EventBus posts.
        LiveBus.bus("refershDelLibel", LableDataItem::class.java).observe(requireBaseActivity(), Observer {
            val timeRange = DateFormatter.getDayRange(selectYear, selectMonth, selectDay)
            mLabelVm.loadLabels(0)
            mTimeEventVm.deleteLabel(it, timeRange[0], timeRange[1], 0)
        })
    }

    override fun initViews() {
        // mMainActivity is lateinit, so initData, the delay handler and any click path fail if
        // they run before this assignment.
        mMainActivity = requireBaseActivity() as MainActivity
        requireView().findViewById<ScheduleLayout>(R.id.slSchedule).setOnCalendarClickListener(this)
        //刚启动应用，today
        selectYear = requireView().findViewById<ScheduleLayout>(R.id.slSchedule).getCurrentSelectYear()
        //月是从0开始的
        selectMonth = requireView().findViewById<ScheduleLayout>(R.id.slSchedule).getCurrentSelectMonth() + 1
        selectDay = requireView().findViewById<ScheduleLayout>(R.id.slSchedule).getCurrentSelectDay()
        mMainActivity.setDate(selectYear, selectMonth, selectDay)

        requireView().findViewById<RecyclerView>(R.id.rv24Hour)
                .run {
                    layoutManager = LinearLayoutManager(requireBaseActivity())
                    setHasFixedSize(true)
                    adapter = mTime24HourAdapter
                }



        // Fills the 24-hour column from dataItems, with the activity as owner.
        mTimeEventVm.dataItems.observe(requireBaseActivity(), Observer {
            mTime24HourAdapter.setItems(it)
        })

        //日程
        requireView().findViewById<ScheduleRecyclerView>(R.id.rvScheduleList)
                .run {
                    layoutManager = GridLayoutManager(requireBaseActivity(), COLUMN_COUNT)
                    setHasFixedSize(true)
                    setItemViewCacheSize(10)
                    adapter = mEventRecyclerAdapter
                }
        // Observed with viewLifecycleOwner. Each emission hides the loading text and replaces the
        // grid's items.
        mTimeEventVm.timeModels.observe(viewLifecycleOwner, Observer {
            requireView().findViewById<TextView>(R.id.mLoadingTv).visibility = View.GONE
            mEventRecyclerAdapter.setItems(it)
        })



        //标签
        val linearLayoutManager = LinearLayoutManager(requireBaseActivity())
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.rvLables)
                .run {
                    layoutManager = linearLayoutManager
                    setHasFixedSize(true)
                    adapter = mLabelRecyclerAdapter
                }
        mLabelVm.labelListLiveData.observe(requireBaseActivity(), Observer {
            mLabelRecyclerAdapter.setItems(it!!)
        })


        fragmentHomeBinding.viewModel = fragmentHomeBinding.viewModel
        fragmentHomeBinding.lifecycleOwner = this

        OverScrollDecoratorHelper.setUpOverScroll(requireView().findViewById<RecyclerView>(R.id.rvLables), OverScrollDecoratorHelper.ORIENTATION_VERTICAL)

        val scheduleRecyclerView = requireView().findViewById<ScheduleRecyclerView>(R.id.rvScheduleList)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.rv24Hour)
        // Couples the scrolling of the grid and the 24-hour column so hour rows stay in line with
        // block rows.
        scheduleRecyclerView.syncScrollWith(recyclerView)

        //DragSelectTouchListener
        mTouchListener = com.afollestad.dragselectrecyclerview.DragSelectTouchListener.create(
                this.requireBaseActivity(),
                this
        )

        requireView().findViewById<ScheduleRecyclerView>(R.id.rvScheduleList)
                .addOnItemTouchListener(mTouchListener)
    }


    /**
     * 点击事件监听
     */
    override fun onClickDate(year: Int, month: Int, day: Int) {
        selectYear = year
        selectMonth = month + 1
        selectDay = day
        // Every call posts a new message and none is removed, so rapid taps cause one refresh per
        // tap.
        delayHandler.sendEmptyMessageDelayed(1, 350)
    }

    override fun onPageChange(year: Int, month: Int, day: Int) {
        selectYear = year
        selectMonth = month + 1
        selectDay = day
        // The toast shows the raw month as the calendar passes it, not the stored selectMonth.
        ToastHelper.showError("year = $year  month = $month day = $day")
        delayHandler.sendEmptyMessageDelayed(1, 350)
    }

    /**
     * 监听选择的范围
     */
    override fun onSelectChange(start: Int, end: Int, selected: Boolean) {
        val tag = loggerTag
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "start = $start end = $end   select = $selected")
        }
        val items = mEventRecyclerAdapter.getItems()
        // The range is inclusive, so start 2 and end 5 visits indices 2, 3, 4 and 5. Items that
        // are not TimeBlockModel are skipped.
        for (i in start..end) {
            val item = items[i]
            if (item is TimeBlockModel) {
                toggleBlock(item, i, selected)
            }
        }
    }


    override fun onItemClick(position: Int, view: View, model: TimeBlockModel) {
        VibratorHelper.vibrate(this.mMainActivity)
        // Flips the block's current state, with a vibration first.
        toggleBlock(model, position, !model.isSelect)
    }

    /**
     * Stops the parent from intercepting touches so the following drag reaches the list. It then
     * drops any earlier selection and starts drag selection at the long-pressed position.
     */
    override fun onItemLongClick(position: Int, view: View, model: TimeBlockModel) {
        (requireView().findViewById<ScheduleRecyclerView>(R.id.rvScheduleList))
                .requestDisallowInterceptTouchEvent(true)
        clearSelection()
        mTouchListener.setIsActive(true, position)
    }

    override fun setSelected(index: Int, selected: Boolean) {
        val items = mEventRecyclerAdapter.getItems()
        val item = items[index]
        if (item is TimeBlockModel) {
            // Skips an index already in pendingBlocks, so a drag passing over it again does not
            // add its block number a second time.
            if (selected && mTimeEventVm.pendingBlocks.contains(index)) {
                return
            }
            toggleBlock(item, index, selected)
        }
    }

    override fun isSelected(index: Int): Boolean {
        // The selection state comes from pendingBlocks, not from model.isSelect.
        return mTimeEventVm.pendingBlocks.contains(index)
    }

    override fun isIndexSelectable(index: Int): Boolean {
        return true
    }

    override fun b(index: Int) {

    }

    /**
     * Sets model.isSelect in both branches. Selecting always adds to both collections, while
     * deselecting removes entries only when the position is in pendingBlocks. For example,
     * selecting position 5 with timebBlockNo 12 adds 12 and 5 and redraws item 5, and deselecting
     * it removes both. The snack then follows selectedBlocks: hidden when empty, otherwise showing
     * them.
     */
    private fun toggleBlock(
            model: TimeBlockModel,
            index: Int,
            needSelectedNext: Boolean,
            crossFadeView: View? = null
    ) {
        mTimeEventVm.run {
            // toggle card
            model.isSelect = needSelectedNext
            if (needSelectedNext) {
                selectedBlocks.add(model.timebBlockNo)
                pendingBlocks.add(index)
                mEventRecyclerAdapter.notifyItemChanged(index)
            } else {
                if (pendingBlocks.contains(index)) {
                    selectedBlocks.remove(model.timebBlockNo)
                    pendingBlocks.remove(index)
                    mEventRecyclerAdapter.notifyItemChanged(index)
                }
            }
            // handle fab
            if (selectedBlocks.size <= 0) {
                mMainActivity.hideSnack()
            } else {
                mMainActivity.showSelectedTime(selectedBlocks)
            }
        }
    }

    /**
     * Does nothing when selectedBlocks is empty. Otherwise each position in pendingBlocks is
     * unmarked and redrawn before the clearSelection call at the end.
     */
    fun clearSelection() {
        mTimeEventVm.run {
            if (selectedBlocks.size > 0) {
                val items = mEventRecyclerAdapter.getItems()
                pendingBlocks.forEach {
                    val timeBlockModel = items[it]
                    if (timeBlockModel is TimeBlockModel) {
                        timeBlockModel.isSelect = false
                    }
                    mEventRecyclerAdapter.notifyItemChanged(it)
                }
                clearSelection()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    /**
     * Called on the main thread for each LableDataItem posted while this fragment is registered,
     * and handled the same way as the refershDelLibel bus message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLabelEvent(lableDataItem: LableDataItem) {
        val timeRange = DateFormatter.getDayRange(
                selectYear,
                selectMonth,
                selectDay
        )
        mLabelVm.loadLabels(0)
        mTimeEventVm.deleteLabel(lableDataItem, timeRange[0], timeRange[1], 0)
    }

    /**
     * Looks the calendar view up on every call, so the fragment's view must exist.
     */
    fun getScheduleLayout(): ScheduleLayout {
        return requireView().findViewById<ScheduleLayout>(R.id.slSchedule)
    }

}
