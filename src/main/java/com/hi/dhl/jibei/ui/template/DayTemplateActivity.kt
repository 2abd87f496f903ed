/*
 * Lets the user edit one of two day templates, shown as a grid of quarter-hour blocks with four
 * blocks to a row. The blocks come from TimeBlockViewModel and scroll in step with a 24-hour
 * column. A label list comes from LabelViewModel. Blocks are picked by tap or by long-press drag,
 * and the view model's selectedBlocks (block numbers) and pendingBlocks (adapter indices) hold
 * that shared selection. A snack bar shows how long the selection is and offers delete and cancel.
 * Clicking a label stores it on the selection for the current templateType, and save merges the
 * template into chosen days. The first load comes from a delayed handler message posted in
 * initViews.
 */
package com.hi.dhl.jibei.ui.template

import android.os.Build
import android.os.Handler
import android.os.Message
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.dragselectrecyclerview.DragSelectTouchListener
import com.afollestad.dragselectrecyclerview.DragSelectReceiver
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.ext.syncScrollWith
import com.hi.dhl.jibei.model.data.DataItem
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.ui.adapter.EventRecyclerVH
import com.hi.dhl.jibei.ui.adapter.LableRecyclerAdapter
import com.hi.dhl.jibei.ui.adapter.Time24HourAdapter
import com.hi.dhl.jibei.ui.adapter.TimeScheduleRecyclerAdapter2
import com.hi.dhl.jibei.ui.home.TimeBlockViewModel
import com.hi.dhl.jibei.ui.label.LabelMangerActivity
import com.hi.dhl.jibei.ui.label.LabelViewModel
import com.hi.dhl.jibei.view.CancelDialog
import com.hi.dhl.jibei.view.ConfirmDialog
import com.hi.dhl.jibei.view.EventTimeDialog
import com.hi.dhl.jibei.vibrator.VibratorHelper
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.ext.hide
import com.hi.dhl.jutils.ext.setOnLazyClick
import com.hi.dhl.jutils.ext.show
import common.ui.toast.util.ToastHelper
import kotlinx.android.synthetic.main.activity_day_set_layout.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 *功能描述：日常模板设置
 */

class DayTemplateActivity : BaseToolBarActivity(), EventRecyclerVH.ItemClickListener, DragSelectReceiver {
    /**
     * True while the snack bar is shown. It stops the show animation from replaying on each
     * selection change, and template switches use it to hide the bar only when it is showing.
     */
    private var snackVisible = false
    /**
     * Drag selection covers exactly the schedule adapter's items.
     */
    override fun getItemCount() = mEventRecyclerAdapter.itemCount

    override fun isIndexSelectable(position: Int): Boolean {
        return true
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_day_set_layout
    }

    override fun initData() {

    }

    /**
     * Set in initViews. onItemLongClick uses it to start a drag, so a long press must not reach it
     * before initViews has run.
     */
    lateinit var mTouchListener: DragSelectTouchListener
    /**
     * Turns a count of selected quarter-hour blocks into text. For example, 3 blocks give the
     * minute string with 45, 8 blocks give the hour string with 2, and 6 blocks give 1 hour plus
     * 30 minutes. The text updates on every call, but the buttons and the show animation change
     * only on the first call after a hide.
     */
    fun showSelectionSnack(size:Int){
        val hour = size/4
        val min15 = size%4

        val time = if(hour==0){
            getString(R.string.snack_text_minute, size * 15)
        }else {
            if (min15 == 0) {
                getString(R.string.snack_text_hour, hour)
            } else {
                // hours and minutes text
                getString(R.string.time_y_hour_z_min, hour, min15 * 15)
            }
        }
        mSelectTimeTv.text = time
        mSnackRv.visibility = View.VISIBLE
        if(!snackVisible) {
            snackVisible = true
            // A disable message still pending from the last hideSnack must not reach the buttons
            handler.removeMessages(17)
            show(mLabelSnackDelete)
            show(mLabelSnackCancel)
            // show animation of the snack bar
            val animation = AnimationUtils.loadAnimation(this, R.anim.tag_snack_show)
            mSnackRv.startAnimation(animation)
        }
    }
    /**
     * Plays the hide animation with fillAfter, so the bar keeps its end state. Message 17 in
     * SnackHandler then hides the delete and cancel buttons 100 ms later, after the animation has
     * begun.
     */
    fun hideSnack(){
        snackVisible = false
        // hide animation of the snack bar
        val animation = AnimationUtils.loadAnimation(this, R.anim.tag_snack_hide)
        animation.fillAfter = true
        mSnackRv.startAnimation(animation)

        handler.sendEmptyMessageDelayed(17,100)
    }

    override fun initViews() {
        mScheduleRv.apply {
            // Four columns, so each grid row holds four quarter-hour blocks, which is one hour.
            this.layoutManager = GridLayoutManager(this@DayTemplateActivity, 4)
            setHasFixedSize(true)
            setItemViewCacheSize(10)
            adapter = mEventRecyclerAdapter
        }
        mTimeEventVm.apply {
            // The loading text gives way to the hour column only once the first block list
            // arrives.
            timeModels.observe(this@DayTemplateActivity, Observer<List<TimeBlockModel>> {
                mLoadingTv.visibility = View.GONE
                rv24Hour.visibility = View.VISIBLE
                mEventRecyclerAdapter.setItems(it)
            })
        }
        mLabelRv.apply {
            this.layoutManager = LinearLayoutManager(this@DayTemplateActivity).apply {
                orientation = LinearLayout.VERTICAL
            }
            setHasFixedSize(true)
            adapter = mLabelRecyclerAdapter
        }
        mLabelVm.apply {
            labelListLiveData.observe(this@DayTemplateActivity, Observer<List<LableDataItem>> {
                // A null label list throws here rather than clearing the list.
                mLabelRecyclerAdapter.setItems(it!!)
            })
        }
        rv24Hour.apply {
            this.layoutManager = LinearLayoutManager(this@DayTemplateActivity)
            setHasFixedSize(true)
            adapter = mTime24HourAdapter
        }
        mTimeEventVm.apply {
            dataItems.observe(this@DayTemplateActivity, Observer<List<DataItem>> {
                mTime24HourAdapter.setItems(it)
            })
        }
        OverScrollDecoratorHelper.setUpOverScroll(mLabelRv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
        // Scrolling the block grid also scrolls the hour column, so hour labels stay beside their
        // blocks.
        mScheduleRv.syncScrollWith(rv24Hour)

        // This activity is the drag receiver, and it supplies the selection state through
        // isSelected and setSelected.
        mTouchListener = DragSelectTouchListener.create(this, this)
        mScheduleRv.addOnItemTouchListener(mTouchListener)

        // Any message other than 17 makes SnackHandler call loadSchedule. So the first load of the
        // current template runs 300 ms after the views are set up.
        handler.sendEmptyMessageDelayed(1,300)

        setupTemplateButtons()

    }

    /**
     * Either 1 or 2, set by the template buttons. It is passed to every view model call below and
     * to loadSchedule.
     */
    var templateType = 1
    /**
     * Starts with template 1 selected, then wires every button. Both template handlers drop the
     * current selection and hide the snack before loading the other template, so pending indices
     * never point into the old list.
     */
    fun setupTemplateButtons() {
        mTemplate1Btn.isSelected = true
        mTemplate2Btn.isSelected = false
        // getColor with a theme argument exists only from API 23 (M), so older devices use the
        // one-argument form.
        mTemplate1Btn.setTextColor(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) resources.getColor(R.color.template_text_selected,null) else resources.getColor(R.color.template_text_selected))
        mTemplate2Btn.setTextColor(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) resources.getColor(R.color.template_text_normal,null) else resources.getColor(R.color.template_text_normal))
        mTemplate1Btn.setOnLazyClick {
            mTemplate1Btn.isSelected = true
            mTemplate2Btn.isSelected = false
            mTemplate1Btn.setTextColor(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) resources.getColor(R.color.template_text_selected,null) else resources.getColor(R.color.template_text_selected))
            mTemplate2Btn.setTextColor(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) resources.getColor(R.color.template_text_normal,null) else resources.getColor(R.color.template_text_normal))
            templateType = 1
            clearSelection()
            if (snackVisible) hideSnack()
            loadSchedule(templateType)
        }
        mTemplate2Btn.setOnLazyClick {
            mTemplate1Btn.isSelected = false
            mTemplate2Btn.isSelected = true
            mTemplate2Btn.setTextColor(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) resources.getColor(R.color.template_text_selected,null) else resources.getColor(R.color.template_text_selected))
            mTemplate1Btn.setTextColor(if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) resources.getColor(R.color.template_text_normal,null) else resources.getColor(R.color.template_text_normal))
            clearSelection()
            if (snackVisible) hideSnack()
            templateType = 2
            loadSchedule(templateType)
        }

        mTemplateLeftIv.setOnLazyClick {
            goBack()
        }
        mSaveTv.setOnLazyClick {
            // The dialog reports a scope code: 1 is today, 2 is every entry of weekPadTime, 3 is
            // its entries from index 5 on, and 4 is its first five entries. Any other code returns
            // without merging or a toast.
            EventTimeDialog(this).apply {
                setOnEventTimeListener {
                    when(it){
                        1->{
                            // Today runs from its start to start plus 86,400,000 ms (24 × 60 × 60
                            // × 1000). Its toast waits for the merge callback, and the return then
                            // skips the shared toast below.
                            DateFormatter.startOfDay(System.currentTimeMillis()).run {
                                val startEventTime = this
                                val endEventTime = (this+24*60*60*1000)
                                mTimeEventVm.mergeTimeBlocks(startEventTime,endEventTime,startTime,endTime,templateType) {
                                    Toast.makeText(this@DayTemplateActivity, R.string.template_applied,Toast.LENGTH_SHORT).show()
                                }
                            }
                            return@setOnEventTimeListener
                        }
                        2->{//整周
                            // Each day runs from its start to DateFormatter.endOfDay. These merge
                            // callbacks are empty, so the shared toast appears as soon as the
                            // calls are issued, without waiting for their callbacks.
                            DateFormatter.weekPadTime().forEach { date ->
                                val startEventTime = date.time
                                val endEventTime = DateFormatter.endOfDay(date)
                                mTimeEventVm.mergeTimeBlocks(startEventTime,endEventTime,startTime,endTime,templateType) {
                                }
                            }
                        }
                        3->{//周末
                            DateFormatter.weekPadTime().forEachIndexed { index, date ->
                                if(index>=5){
                                    val startEventTime = date.time
                                    val endEventTime = DateFormatter.endOfDay(date)
                                    mTimeEventVm.mergeTimeBlocks(startEventTime,endEventTime,startTime,endTime,templateType) {
                                    }
                                }
                            }
                        }

                        4->{//周一到周五
                            DateFormatter.weekPadTime().forEachIndexed { index, date ->
                                if(index<5){
                                    val startEventTime = date.time
                                    val endEventTime = DateFormatter.endOfDay(date)
                                    mTimeEventVm.mergeTimeBlocks(startEventTime,endEventTime,startTime,endTime,templateType) {
                                    }
                                }
                            }
                        }
                        else->{
                            return@setOnEventTimeListener
                        }
                    }
                    Toast.makeText(this@DayTemplateActivity, R.string.template_applied,Toast.LENGTH_SHORT).show()
                }
                show()
            }
        }

        // The entry with lableId -1 opens label management instead of labelling blocks.
        mLabelRecyclerAdapter.setOnItemClickListener { item, _ ->
            if (item.lableId == -1) {//事件分类配置
                startActivity<LabelMangerActivity>()
            } else {
                // Labelling needs at least one selected block. With none, an error toast is shown
                // and nothing is saved.
                if (mTimeEventVm.selectedBlocks.size <= 0) {
                    ToastHelper.showError("尚未选择时间块")
                    return@setOnItemClickListener
                }
                mTimeEventVm.saveLabelBlocks(item, startTime, endTime,templateType)

                hideSnack()
            }
        }

        mLabelSnackDelete.setOnLazyClick {
            // The view model reports through the callback whether the selection allows the action.
            // False shows the tip_select_empty_block message and skips the dialog.
            mTimeEventVm.checkSelectedBlocks(startTime, endTime,templateType) {
                if (!it) {
                    Toast.makeText(this@DayTemplateActivity, R.string.tip_select_empty_block, Toast.LENGTH_LONG).show()
                    return@checkSelectedBlocks
                }
                // Only the confirm listener acts: it calls syncTimeBlocks for the current template
                // and hides the snack. The second listener does nothing.
                val confirmDialog = ConfirmDialog.create(this, View.OnClickListener {
                    mTimeEventVm.syncTimeBlocks(startTime, endTime,templateType)
                    hideSnack()
                }, object : View.OnClickListener {
                    override fun onClick(v: View?) {

                    }
                })
                confirmDialog.show()
            }
        }
        // Cancel resets the block state before hiding. The label and delete paths only hide the
        // snack.
        mLabelSnackCancel.setOnLazyClick {
            clearSelection()
            hideSnack()
        }

        mDescTv.setOnLazyClick {
            CancelDialog(this).apply {
                show()
            }
        }

    }
    companion object {
        /**
         * Both bounds are computed once, when the companion is first used. endTime therefore keeps
         * the value getTodayRange gave at that moment for the life of the process.
         */
        val startTime: Long = DateFormatter.getDayRange(2010, 1, 1)[0]
        val endTime: Long = DateFormatter.getTodayRange()[1]
    }

    /**
     * Koin supplies both view models. mTimeEventVm also holds the selectedBlocks and pendingBlocks
     * collections that this activity edits.
     */
    val mTimeEventVm: TimeBlockViewModel by viewModel()
    val mLabelVm: LabelViewModel by viewModel()

    /**
     * Lazy, so each adapter is created on first use in initViews. The schedule adapter receives
     * this activity, which implements EventRecyclerVH.ItemClickListener.
     */
    val mEventRecyclerAdapter by lazy {
        TimeScheduleRecyclerAdapter2(this)
    }
    val mLabelRecyclerAdapter by lazy {
        LableRecyclerAdapter()
    }
    val mTime24HourAdapter by lazy {
        Time24HourAdapter()
    }

    /**
     * Keeps three things in step: the item's isSelect flag, selectedBlocks (by timebBlockNo) and
     * pendingBlocks (by index). It then redraws that one cell and shows or hides the snack from
     * the new count. A deselect for an index not in pendingBlocks only clears the flag and redraws
     * nothing.
     */
    private fun updateSelection(item: TimeBlockModel, index: Int, isSelect: Boolean, anchor: View?) {
        with(mTimeEventVm) {
            item.isSelect = isSelect
            if (isSelect) {
                selectedBlocks.add(item.timebBlockNo)
                pendingBlocks.add(index)
                mEventRecyclerAdapter.notifyItemChanged(index)
            } else {
                if (pendingBlocks.contains(index)) {
                    selectedBlocks.remove(item.timebBlockNo)
                    pendingBlocks.remove(index)
                    mEventRecyclerAdapter.notifyItemChanged(index)
                }
            }
            if (selectedBlocks.size <= 0) {
                hideSnack()
            } else {
                showSelectionSnack(selectedBlocks.size)
            }
        }
    }

    /**
     * A tap vibrates and toggles the tapped block.
     */
    override fun onItemClick(index: Int, view: View, model: TimeBlockModel) {
        VibratorHelper.vibrate(this)
        updateSelection(model, index, !model.isSelect, null)
    }

    /**
     * The drag listener calls this for each index it crosses. An index already in pendingBlocks is
     * not selected again, so its block number is not added twice and the snack count stays right.
     */
    override fun setSelected(index: Int, isSelected: Boolean) {
        val model = mEventRecyclerAdapter.getItems()[index]
        if (model is TimeBlockModel) {
            if (isSelected && mTimeEventVm.pendingBlocks.contains(index)) {
                return
            }
            updateSelection(model, index, isSelected, null)
        }
    }

    /**
     * For the drag listener, an index counts as selected when it is in pendingBlocks.
     */
    override fun isSelected(index: Int): Boolean {
        return mTimeEventVm.pendingBlocks.contains(index)
    }

    /**
     * A long press stops the parent from taking the touch stream, drops any earlier selection and
     * starts a drag at the pressed index.
     */
    override fun onItemLongClick(index: Int, view: View, model: TimeBlockModel) {
        mScheduleRv.requestDisallowInterceptTouchEvent(true)
        clearSelection()
        mTouchListener.setIsActive(true, index)
    }

    /**
     * Reloads both the labels and the blocks for one template over the whole startTime to endTime
     * range.
     */
    private fun loadSchedule(type:Int) {
        mLabelVm.loadLabels(type)
        mTimeEventVm.refreshBlocks(startTime, endTime,type)
    }




    /**
     * Resets isSelect on the items at pending indices, then redraws the whole grid. It does
     * nothing when no block is selected.
     */
    private fun clearSelection() {
        with(mTimeEventVm) {
            if (selectedBlocks.size > 0) {
                val cacheList = mEventRecyclerAdapter.getItems()
                pendingBlocks.forEach {
                    val item = cacheList[it]
                    if (item is TimeBlockModel) {
                        item.isSelect = false
                    }
                }
                clearSelection()
                mEventRecyclerAdapter.notifyDataSetChanged()
            }
        }
    }
    /**
     * Created with the activity, so it runs on the main looper. Message 17 hides the snack
     * buttons, and message 1 or any other message reloads the current template.
     */
    inner class SnackHandler : Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                17 -> {
                    hide(mLabelSnackDelete)
                    hide(mLabelSnackCancel)
                }
                else ->{
                    loadSchedule(templateType)
                }
            }
        }
    }
    private val handler = SnackHandler()
}
