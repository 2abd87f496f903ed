/*
 * Shows all labels in a list, deletes a label after confirmation, and opens LabelAddActivity from
 * the menu. The list comes from LabelViewModel.loadLabels through labelListLiveData. Items that
 * arrive on the "refershLibel" LiveBus channel are appended to the adapter. A confirmed delete
 * removes the row through the view model; after that, the item is taken out of the adapter and
 * posted on "refershDelLibel".
 */
package com.hi.dhl.jibei.ui.label

import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.ui.adapter.LableMangerRecyclerAdapter
import com.hi.dhl.jibei.view.ConfirmDialog
import com.hi.dhl.jutils.arch.LiveBus
import kotlinx.android.synthetic.main.activity_label_manger.*
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import org.jetbrains.anko.startActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class LabelMangerActivity : BaseToolBarActivity() {
  val labelViewModel by viewModel<LabelViewModel>()
  val lableMangerRecyclerAdapter by lazy { LableMangerRecyclerAdapter() }

  override fun getContentViewId(): Int = R.layout.activity_label_manger

  override fun initViews() {
    setToolbar(toolbar = toolbar, icon = R.drawable.ic_back_left, title = getString(R.string.nav_menu_category))
    //配置RecyclerView
    val manager = LinearLayoutManager(this)
    manager.orientation = LinearLayoutManager.VERTICAL
    // Safe call, so no setup runs if the synthetic view is null.
    mLabelManagerRv?.apply {
      layoutManager = manager
      setHasFixedSize(true)
      setItemViewCacheSize(10)
      adapter = lableMangerRecyclerAdapter
    }
    //使用动画效果
    OverScrollDecoratorHelper.setUpOverScroll(mLabelManagerRv, OverScrollDecoratorHelper.ORIENTATION_VERTICAL)
    // Loading can start before observing, because LiveData gives an observer the latest value once
    // it becomes active.
    labelViewModel.loadLabels()
    // With the default type the list ends with a "select all" entry whose id is -1.
    labelViewModel.labelListLiveData.observe(this, Observer<List<LableDataItem>> { t ->
      lableMangerRecyclerAdapter.setItems(t!!)
    })

    // Filled by LabelAddActivity after a successful insert; the item is appended to the end of the
    // current adapter list.
    LiveBus.bus("refershLibel", LableDataItem::class.java)
        .observe(this, Observer<LableDataItem> { labelEvent ->
          val tag = loggerTag
          // The message is written only when INFO logging is enabled for this tag.
          if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, "--------labelEvent.data-------" + labelEvent.lableId + "--")
          }
          lableMangerRecyclerAdapter.addItem(labelEvent)
        })

    lableMangerRecyclerAdapter.setOnItemClickListener { labelItem, _ ->
      val message = AppHelper.getAppContext().getString(R.string.warning_sure_del_label, labelItem.lableName, labelItem.lableName)
      ConfirmDialog.create(this, message,
          View.OnClickListener { labelViewModel.deleteLabel(labelItem) { lableMangerRecyclerAdapter.removeItem(labelItem); LiveBus.bus("refershDelLibel", LableDataItem::class.java).postValue(labelItem) } },
          View.OnClickListener { })
          .show()
    }
  }

  override fun initData() {
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_label_manger, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_label_add -> {
        //如果是添加，start添加界面
        startActivity<LabelAddActivity>()
        return true
      }
      else -> return super.onOptionsItemSelected(item)
    }
  }
}
