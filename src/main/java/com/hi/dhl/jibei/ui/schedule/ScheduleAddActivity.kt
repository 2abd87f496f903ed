/*
 * Lets the user create a new schedule entry or edit one passed in the intent under
 * "scheduleModelData". initViews reads that extra, fills the form, creates the category dialog and
 * subscribes to the view model's category list. bindListeners then wires up date picking, category
 * picking and three LiveBus channels. The category the user picks comes back over LiveBus and is
 * kept in categoryId. Saving checks the date and title, then either updates the passed schedule or
 * builds a new one, posts a LiveBus event when the view model's callback runs, and closes the
 * screen.
 */
package com.hi.dhl.jibei.ui.schedule

import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.lifecycle.Observer

import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.view.CategoryListDialog
import com.hi.dhl.jibei.view.CategoryNameDialog
import com.hi.dhl.jibei.view.DateSelectDialog
import com.hi.dhl.jutils.DateFormatter
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.support.Timestamps
import com.hi.dhl.jutils.ext.setOnLazyClick

import kotlinx.android.synthetic.main.activity_schedule_add.*

import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleAddActivity : BaseToolBarActivity() {
    override fun getContentViewId(): Int {
        return R.layout.activity_schedule_add
    }

    val mScheduleViewMolde: ScheduleViewMolde by viewModel()
    /**
     * Holds the latest list from the view model. It is cleared and refilled on every emission and
     * handed to the category dialog.
     */
    val categories: MutableList<CategoryModel> = ArrayList()
    /**
     * Zero means no category has been picked on this screen. In edit mode it still starts at zero,
     * so saving keeps the schedule's own category unless the user picks a new one.
     */
    var categoryId = 0L
    lateinit var mScheduleCategoryDialog: CategoryListDialog
    /**
     * Null means add mode and non-null means edit mode; this choice drives the toolbar title and
     * the save branch.
     */
    var schedule: ScheduleModel? = null

    override fun initViews() {
        schedule = intent.getParcelableExtra("scheduleModelData")
        toolbar.let {
            setToolbar(
                it,
                R.drawable.ic_back_grey_24dp,
                if (schedule == null) getString(R.string.schedule_toolbar_title) else getString(R.string.schedule_toolbar_update_title)
            )
        }
        schedule?.run {
            mSelectDateTv.text =
                DateFormatter.formatDate(this.expireTime)
            mScheduleTitleEt.setText(this.title)
            this.categoryModel?.let {
                mSelectCategoryTv.text = it.sortName
            }
            mScheduleNoteEt.setText(this.note)
        }
        mScheduleCategoryDialog = CategoryListDialog(this)
        // Pushes the refreshed list to the dialog only while it is showing; otherwise the list is
        // handed over when the dialog is next opened.
        mScheduleViewMolde.categories.observe(this, Observer<List<CategoryModel>> {
            categories.clear()
            categories.addAll(it)
            if (mScheduleCategoryDialog.isShowing) {
                mScheduleCategoryDialog.setCategories(categories, true)
            }
        })

        bindListeners()
    }

    override fun initData() {
        mScheduleViewMolde.refreshCategories()
    }

    fun bindListeners() {
        mSetTimeBtn.setOnLazyClick {
            val dialog = DateSelectDialog(this)
            // Builds year/month/day with only the month zero-padded, for example 2021, 3, 5 gives
            // "2021/03/5". This text is what parseDate reads on save.
            dialog.setOnDateSelectListener { year: Int, month: Int, dayOfMonth: Int ->
                mSelectDateTv.text = "$year/${if (month < 10) "0" else ""}$month/$dayOfMonth"
            }
            dialog.show()
        }

        mScheduleCategoryRv.setOnLazyClick {
            for ((index, model) in categories.withIndex()) {
                // The && binds before the ||. With categoryId 0 the first item is checked, and so
                // is any item whose id is 0; with categoryId 7 only the item with id 7 is checked.
                model.checked =
                    index == 0 && categoryId == 0L || categoryId == model.id
            }
            mScheduleCategoryDialog.setCategories(categories)
            mScheduleCategoryDialog.show()
        }

        // Each event opens a fresh name dialog, and the entered name is checked against existing
        // categories.
        LiveBus.bus("refresShowDialog", Boolean::class.java).observe(this, Observer<Boolean> {
            val dialog = CategoryNameDialog(this)
            dialog.setOnNameChangeListener { name ->
                mScheduleViewMolde.warnIfCategoryExists(name)
            }
            dialog.show()
        })

        // A new category name is added only if the view model does not already have it.
        LiveBus.bus("refresUpdateName", String::class.java).observe(this, Observer<String> {
            mScheduleViewMolde.addCategoryIfAbsent(it)
        })

        // Records the picked category so that save and the next dialog opening use it.
        LiveBus.bus("refresCategoryModel", CategoryModel::class.java).observe(this, Observer<CategoryModel> {
            categoryId = it.id
            mSelectCategoryTv.text = it.sortName
        })

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_save, menu)
        // Returns the superclass result after inflating the save menu.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.menu_save -> {
                val dateTv = mSelectDateTv
                val dateStr = dateTv.text.toString()
                if (TextUtils.isEmpty(dateStr)) {
                    Toast.makeText(this, R.string.message_warn_no_expire_time, Toast.LENGTH_SHORT)
                        .show()
                    // Returning early leaves the screen open so the user can fill in the missing
                    // field.
                    return false
                }

                val titleEt = mScheduleTitleEt
                val title = titleEt.text.toString()
                if (TextUtils.isEmpty(title)) {
                    Toast.makeText(this, R.string.message_warn_no_title, Toast.LENGTH_SHORT).show()
                    return false
                }

                val time = DateFormatter.parseDate(dateStr)
                // Uses the first value of today's range as the reference point for the day
                // difference.
                val currentTime = DateFormatter.getTodayRange()[0]
                // complete is 1 only when the parsed expire time falls before today, and 0
                // otherwise.
                val complete = if (DateFormatter.daysBetween(currentTime, time) < 0) {
                    1
                } else {
                    0
                }

                val noteEt = mScheduleNoteEt
                val note = noteEt.text.toString()

                //ListActivity需要刷新数据， DetailActivity需要修改数据
                schedule?.run {
                    this.title = title
                    // A zero categoryId leaves the existing category unchanged.
                    if (this@ScheduleAddActivity.categoryId > 0) {
                        this.categoryId = this@ScheduleAddActivity.categoryId
                    }
                    this.note = note
                    this.expireTime = DateFormatter.parseDate(dateStr)
                    this.complete = complete
                    this.updateTime = Timestamps.getInitTime()
                    // In edit mode, the updated schedule is posted on "refershDetails" once the
                    // view model calls back.
                    mScheduleViewMolde.addSchedule(this) {
                        LiveBus.bus("refershDetails").postOrSetValue(this)
                    }
                } ?: mScheduleViewMolde.addSchedule(
                    ScheduleModel(
                        title = title,
                        note = note,
                        expireTime = time,
                        complete = complete,
                        categoryId = categoryId,
                        createTime = Timestamps.getLaunchTime(),
                        updateTime = Timestamps.getInitTime()
                    )
                ) {
                    // In add mode, true is posted on "refresSchedule" once the view model calls
                    // back.
                    LiveBus.bus("refresSchedule").postOrSetValue(true)
                }
                // Closes the screen right after the save is started, without waiting for the
                // callback.
                onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
                // Returns true whatever the superclass returns.
                true
            }
        }
    }
}
