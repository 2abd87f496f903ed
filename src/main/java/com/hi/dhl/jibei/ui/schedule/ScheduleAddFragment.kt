/*
 * Shows a screen that creates a schedule entry, or edits one passed in through the fragment
 * arguments, and uses ScheduleViewMolde for saving and for the category list. createView inflates
 * the data-binding layout, and initViews fills the fields from an existing schedule and starts
 * observing categories. initData asks the ViewModel to reload them, and onActivityReady wires up
 * the finish action, the date and category pickers and the LiveBus listeners. The chosen category
 * id is kept in categoryId, which the "refresCategoryModel" bus sets and which is read when saving
 * and when marking the checked item. Every exit path hides the keyboard and then posts a delayed
 * message that CloseHandler turns into goBack.
 */
package com.hi.dhl.jibei.ui.schedule

import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.ScheduleAddFragmentBinding
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.view.CategoryListDialog
import com.hi.dhl.jibei.view.CategoryNameDialog
import com.hi.dhl.jibei.view.DateSelectDialog
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.ext.setOnLazyClick
import com.hi.dhl.jutils.support.Timestamps

import org.koin.androidx.viewmodel.ext.android.viewModel

@Deprecated(message = "not use")
@Route(path = "/jibei/fragment/addSchedule")
class ScheduleAddFragment:BaseToolBarFragment(){
    /**
     * Resolved lazily through Koin's viewModel delegate on first access.
     */
    val mScheduleViewMolde by viewModel<ScheduleViewMolde>()
    lateinit var mScheduleAddFragmentBinding: ScheduleAddFragmentBinding
    /**
     * Each delayed message sent to this handler ends the page, whatever its what value.
     */
    val handler = CloseHandler()
    lateinit var mMainActivity: MainActivity
    /**
     * Local copy of the ViewModel's category list, replaced in full on every emission and handed
     * to the category dialog.
     */
    val categories = mutableListOf<CategoryModel>()
    var schedule: ScheduleModel? = null
    /**
     * Zero means no category has been picked on this screen; picking a category replaces it with
     * that category's id.
     */
    var categoryId : Long = 0
    lateinit var mScheduleCategoryDialog: CategoryListDialog

    override fun getPageMode() = getDefaultPageMode()

    override fun initViews() {
        mMainActivity = requireBaseActivity() as MainActivity
        var toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
         setToolbar(toolbar, R.drawable.ic_round_arrow_back)
        // A null result puts the page in add mode; a parcelled ScheduleModel puts it in edit mode
        // and selects the edit title below.
        schedule = arguments?.getParcelable("scheduleModelData")
        var toolbarTitleTv = requireView().findViewById<TextView>(R.id.toolbarTitle)
        setCenterView(toolbarTitleTv, if(schedule == null) R.string.add_schedule else R.string.edit_schedule)
        schedule?.let {sm->
            requireView().findViewById<TextView>(R.id.mSelectDateTv).setText(DateFormatter.formatDate(sm.expireTime))
            requireView().findViewById<EditText>(R.id.mScheduleTitleEt).setText(sm.title)
            sm.categoryModel?.let { cm->
                requireView().findViewById<TextView>(R.id.mSelectCategoryTv).setText(cm.sortName)
            }
            requireView().findViewById<EditText>(R.id.mScheduleNoteEt).setText(sm.note)
        }
        mScheduleCategoryDialog = CategoryListDialog(requireBaseActivity())
        // Keeps the local list in sync; a dialog that is already open is refreshed in place,
        // otherwise the list is applied the next time the dialog opens.
        mScheduleViewMolde.categories.observe(this, Observer {
            this.categories.clear()
            this.categories.addAll(it)
            if(mScheduleCategoryDialog.isShowing)
                mScheduleCategoryDialog.setCategories(this.categories, true)
        })
        // Lets bound expressions in the layout follow this fragment's lifecycle.
        mScheduleAddFragmentBinding.lifecycleOwner = this
    }

    override fun dispatchVisibilityToChildren(visible: Boolean)  = Unit

    override fun onResumeHook()  = Unit

    override fun initData() {
        // Starts a category load whose result arrives through the observer registered in
        // initViews.
        mScheduleViewMolde.refreshCategories()
    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // Both the inflater and the container are asserted non-null, so a null for either one
        // throws here.
        mScheduleAddFragmentBinding = DataBindingUtil.inflate(inflater!!, R.layout.schedule_add_fragment, container!!, false)
        return mScheduleAddFragmentBinding.root
    }

    override fun onActivityReady() {
        setTitleAction(R.string.finish){
            // The title is checked before the date; a failing check shows a toast and returns
            // without saving anything.
            val title = requireView().findViewById<EditText>(R.id.mScheduleTitleEt).text.toString()
            if(title.isEmpty()){
                Toast.makeText(mMainActivity, R.string.error_empty_title, Toast.LENGTH_SHORT).show()
                return@setTitleAction
            }
            val dateStr = requireView().findViewById<TextView>(R.id.mSelectDateTv).text.toString()
            if(dateStr.isEmpty()){
                Toast.makeText(mMainActivity, R.string.please_select_date, Toast.LENGTH_SHORT).show()
                return@setTitleAction
            }
            val expireLong =  DateFormatter.parseDate(dateStr)
            val todayTime = DateFormatter.getTodayRange()[0]
            // complete is 1 only when daysBetween of today and the expiry is negative,
            // otherwise it is 0.
            val complete = if(DateFormatter.daysBetween(todayTime, expireLong) < 0) 1 else 0
            val note = requireView().findViewById<EditText>(R.id.mScheduleNoteEt).text.toString()
            // In edit mode the passed-in object is changed and saved; the run branch builds a new
            // model instead.
            schedule?.let { sm ->
                sm.title = title
                // Keeps the schedule's existing category unless another one was picked on this
                // screen.
                if(categoryId > 0){
                    sm.categoryId = categoryId
                }
                sm.note = note
                sm.expireTime = DateFormatter.parseDate(dateStr)
                sm.complete = complete
                sm.updateTime = Timestamps.getInitTime()
                // The callback runs after the save and notifies listeners on "refresSchedule" with
                // the edited model, whereas the add path below posts true.
                mScheduleViewMolde.addSchedule(sm){
                    LiveBus.bus("refresSchedule").postOrSetValue(sm)
                    hideKeyboard(requireView().findViewById<EditText>(R.id.mScheduleNoteEt))
                    // Leaves the page 100 ms later through CloseHandler, after the keyboard hide
                    // request.
                    handler.sendEmptyMessageDelayed(1, 100)
                }
            }?: run {
                val scheduleModel = ScheduleModel(
                    title = title,
                    categoryId = categoryId,
                    note = note,
                    expireTime = expireLong,
                    complete = complete,
                    createTime = Timestamps.getLaunchTime(),
                    updateTime = Timestamps.getInitTime()
                )
                mScheduleViewMolde.addSchedule(scheduleModel){
                    LiveBus.bus("refresSchedule").postOrSetValue(true)
                    hideKeyboard(requireView().findViewById<EditText>(R.id.mScheduleNoteEt))
                    handler.sendEmptyMessageDelayed(1, 100)
                }
            }
        }
        // The menu action leaves without saving, using the same hide-then-delay sequence.
        setMenuAction {
            hideKeyboard(requireView().findViewById<EditText>(R.id.mScheduleNoteEt))
            handler.sendEmptyMessageDelayed(1, 100)
        }
        requireView().findViewById<RelativeLayout>(R.id.mSetTimeBtn).setOnLazyClick {
            hideKeyboard(requireView().findViewById<EditText>(R.id.mScheduleNoteEt))
            val dateSelectDialog = DateSelectDialog(mMainActivity)
            dateSelectDialog.setOnDateSelectListener { year, month, day ->
                requireView().findViewById<TextView>(R.id.mSelectDateTv).setText(
                    "$year/${if (month < 10) "0" else ""}$month/$day"
                )
            }
            dateSelectDialog.show()
        }
        requireView().findViewById<RelativeLayout>(R.id.mScheduleCategoryRv).setOnLazyClick {
            hideKeyboard(requireView().findViewById<EditText>(R.id.mScheduleNoteEt))
            categories.forEachIndexed{index, categoryModel ->
                categoryModel.checked = (index == 0 && categoryId == 0L) || categoryId == categoryModel.id
            }
            mScheduleCategoryDialog.setCategories(categories)
            mScheduleCategoryDialog.show()
        }
        LiveBus
            .bus("refresShowDialog", Boolean::class.java)
            .observe(this, Observer {
                // A new name dialog is built for each "refresShowDialog" event, and each name
                // change is passed to warnIfCategoryExists.
                var categoryNameDialog = CategoryNameDialog(mMainActivity)
                categoryNameDialog.setOnNameChangeListener {
                    mScheduleViewMolde.warnIfCategoryExists(it)
                }
                categoryNameDialog.show()
            })
        LiveBus
            .bus("refresUpdateName", String::class.java)
            .observe(this, Observer {
                // Names posted on "refresUpdateName" are passed to addCategoryIfAbsent.
                mScheduleViewMolde.addCategoryIfAbsent(it)
            })
        LiveBus
            .bus("refresCategoryModel", CategoryModel::class.java)
            .observe(this, Observer {
                // The save action and the checked marking both read this id.
                categoryId = it.id
                requireView().findViewById<TextView>(R.id.mSelectCategoryTv).text = it.sortName
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Leaves the page once the delayed message arrives
     inner class CloseHandler: Handler(){
        /**
         * Ignores the message content, so any message posted to this handler leaves the page.
         */
        override fun handleMessage(msg: Message?) {
            goBack()
        }
    }
}
