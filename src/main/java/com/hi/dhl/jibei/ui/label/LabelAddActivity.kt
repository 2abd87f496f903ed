/*
 * Lets the user create a label by typing a name and picking one color from the label_colors string
 * array, both shown in a single list adapter. The adapter reports the typed name and the tapped
 * color, and these are kept in labelName and selectedColor. The confirm menu action checks both
 * values, builds a LabelTable for the current user and passes it to LabelViewModel.insertLabel.
 * When labelItemLiveData emits the stored item, it is posted on the "refershLibel" LiveBus channel
 * and the screen closes. LabelMangerActivity listens on that channel. loadColors must fill
 * colorItems before any click, because the click handler works on that list.
 */
package com.hi.dhl.jibei.ui.label

import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.logging.AppLogger
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.CurrentUserHolder
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.model.data.LabelColorItem
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.ui.adapter.LableMangerAddRecyclerAdapter
import com.hi.dhl.jutils.arch.LiveBus
import com.hi.dhl.jutils.support.Timestamps
import kotlinx.android.synthetic.main.activity_label_add.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class LabelAddActivity : BaseToolBarActivity() {
  val lableViewModel by viewModel<LabelViewModel>()
  val lableMangerAddRecyclerAdapter by lazy { LableMangerAddRecyclerAdapter(this) }
  /**
   * One entry per color in label_colors, in array order; the click handler changes the choice flag
   * on these same objects.
   */
  val colorItems = mutableListOf<LabelColorItem>()
  /**
   * An empty string means no color is chosen yet, and the confirm action refuses to save in that
   * state.
   */
  var selectedColor = ""
  var labelName = ""

  override fun getContentViewId(): Int = R.layout.activity_label_add

  override fun initViews() {
    setToolbar(toolbar = toolbar, icon = R.drawable.ic_back_left, title = getString(R.string.home_btn_add))
    val manager = LinearLayoutManager(this)
    manager.orientation = LinearLayoutManager.VERTICAL
    mLabelAddRv.apply {
      setHasFixedSize(true)
      adapter = lableMangerAddRecyclerAdapter
      setLayoutManager(manager)
    }

    loadColors()
    bindAdapterListeners()
  }

  override fun initData() {
  }

  /**
   * Each item's index is its position in the array, so the third color gets index 2 with choice
   * false; clicks are matched by this index.
   */
  fun loadColors() {
    val colorArray = resources.getStringArray(R.array.label_colors)
    for (i in colorArray.indices) {
      val labelColor = LabelColorItem(i, colorArray[i], false)
      colorItems.add(labelColor)
    }
    lableMangerAddRecyclerAdapter.setItems(colorItems)
  }

  fun bindAdapterListeners() {
    /*add label name*/
    lableMangerAddRecyclerAdapter.setOnTextChangedListener { name -> labelName = name }

    // Only the tapped item gets choice true, found by comparing indices: tapping index 2 sets
    // choice true on item 2 and false on every other item. The same objects are then passed to the
    // adapter in a new list. A null color is stored as an empty string, which confirm treats as no
    // color.
    lableMangerAddRecyclerAdapter.setOnItemClickListener {
      selectedColor = it.color ?: ""
      val newItems = mutableListOf<LabelColorItem>()
      colorItems.forEach { item ->
        item.choice = item.index == it.index
        newItems.add(item)
      }
      lableMangerAddRecyclerAdapter.setItems(newItems)
    }
  }

  override fun onCreateOptionsMenu(menu: Menu): Boolean {
    menuInflater.inflate(R.menu.menu_label_add, menu)
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    when (item.itemId) {
      R.id.action_label_confirm_add -> {
        // The name is checked before the color, so when both are missing only the empty-name toast
        // shows.
        if (labelName.isNotEmpty()) {
          if (selectedColor.isNotEmpty()) {
            val userId = CurrentUserHolder.INSTANCE.user.id
            // updateTime and createTime come from two different Timestamps calls.
            val label = LabelTable(
                    cuid = userId,
                    labelName = labelName,
                    labelColor = selectedColor,
                    updateTime = Timestamps.getLaunchTime(),
                    createTime = Timestamps.getInitTime())
            lableViewModel.insertLabel(label)
            // The observer is attached right after the insert call; the view model sets this value
            // only after the repository insert finishes.
            lableViewModel.labelItemLiveData.observe(this, Observer {
              AppLogger.error("instal time id = $it")
              // Passes the new item, with its database id, to the manager screen so it can append
              // it without reloading.
              LiveBus.bus("refershLibel", LableDataItem::class.java).postOrSetValue(it)
              goBack()
            })
            lableViewModel.labelListLiveData.observe(this, Observer {
            })
            return true
          }
          Toast.makeText(AppHelper.getAppContext(), "必须选择一个颜色", Toast.LENGTH_SHORT).show()
          return false
        }
        Toast.makeText(AppHelper.getAppContext(), "名字不能为空", Toast.LENGTH_SHORT).show()
        return false
      }
      else -> {
        // Other items, such as the toolbar back icon, go to the base class, and true is returned
        // whatever the base returns.
        super.onOptionsItemSelected(item)
        return true
      }
    }
  }
}
