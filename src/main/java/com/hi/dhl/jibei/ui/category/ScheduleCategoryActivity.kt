/*
 * Shows the schedule categories in a vertical list and routes category edits through dialogs to
 * one shared ScheduleViewMolde. The list changes only when scheduleViewModel.categories emits, and
 * each emitted list replaces the adapter's items. Names posted on the refresUpdateName bus are
 * passed to addCategoryIfAbsent. A tapped row reaches onCategoryClick through the adapter's
 * ScheduleCategoryVm holders and opens an options dialog. The toolbar add item opens an empty name
 * dialog.
 */
package com.hi.dhl.jibei.ui.category

import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.ui.schedule.ScheduleViewMolde
import com.hi.dhl.jibei.view.CategoryNameDialog
import com.hi.dhl.jibei.view.CategoryOptionsDialog
import com.hi.dhl.jutils.arch.LiveBus
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleCategoryActivity : BaseToolBarActivity()
        , ScheduleCategoryVm.CategoryClickListener {

    /**
     * Resolved through Koin for this activity. The same instance is handed to
     * CategoryOptionsDialog, so the dialog and the list work on one view model.
     */
    private val scheduleViewModel: ScheduleViewMolde by viewModel()

    /**
     * Created on first use in initViews; the activity itself is the click listener that every
     * category row reports to.
     */
    private val categoryListAdapter: ScheduleCategoryListAdapter by lazy {
        ScheduleCategoryListAdapter(this)
    }

    override fun onCategoryClick(category: CategoryModel) {
        CategoryOptionsDialog(this,category,scheduleViewModel)
            .apply {
                // A second CategoryNameDialog opens on top of the options dialog and is given the
                // tapped category's sortName.
                setOnCategoryNameChangeListener{
                    CategoryNameDialog(this@ScheduleCategoryActivity,category.sortName).apply {
                        setOnNameChangeListener{
                            scheduleViewModel.deleteCategory(category)
                        }
                    }.show()

                }
               show()
            }
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_schedule_category
    }

    override fun initViews() {
        setToolbar(findViewById(R.id.toolbar),R.drawable.ic_keyboard_back_24dp,
            getString(R.string.schedule_category_titile))

        findViewById<RecyclerView>(R.id.rvCategory).apply {
            layoutManager = LinearLayoutManager(this@ScheduleCategoryActivity)
            // Adapter updates do not change the RecyclerView's own size, so it can skip
            // re-measuring itself when items change.
            setHasFixedSize(true)
            adapter = categoryListAdapter
        }
        // Tied to this activity's lifecycle, so lists emitted while it is stopped or destroyed do
        // not reach the adapter.
        scheduleViewModel.categories.observe(this, Observer { list ->
            categoryListAdapter.setItems(list)
        })
        // The key string must match the one used by whoever posts to the bus, or no names arrive
        // here.
        LiveBus.bus("refresUpdateName",String::class.java)
            .observe(this, Observer { name->
                scheduleViewModel.addCategoryIfAbsent(name)
            })
        // Adds vertical over-scroll bounce to the same RecyclerView that was configured above.
        OverScrollDecoratorHelper.setUpOverScroll(findViewById<RecyclerView>(R.id.rvCategory), OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    }

    /**
     * Only starts the fetch; the rows arrive through the categories observer set up in initViews.
     */
    override fun initData() {
        scheduleViewModel.refreshCategories()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_category,menu)
        // The menu is inflated first, and super decides whether it is shown.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.itemAdd ->{
                    // Whatever name the dialog reports is passed to warnIfCategoryExists.
                    CategoryNameDialog(this).apply {
                        setOnNameChangeListener{
                            scheduleViewModel.warnIfCategoryExists(it)}
                    }.show()
            }
            else -> super.onOptionsItemSelected(item)
        }
        return true
    }
}
