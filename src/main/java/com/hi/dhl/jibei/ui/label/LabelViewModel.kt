/*
 * Loads labels from LabelRepository as LableDataItem objects, inserts and deletes through it, and
 * publishes results through two LiveData fields that LabelMangerActivity and LabelAddActivity
 * observe. All repository work runs inside the launch and launchChained helpers of BaseViewModel.
 */
package com.hi.dhl.jibei.ui.label

import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseViewModel
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.local.table.LabelTable

class LabelViewModel(val repository: LabelRepository) : BaseViewModel() {
  val labelListLiveData = MutableLiveData<List<LableDataItem>>()
  val labelItemLiveData = MutableLiveData<LableDataItem>()
  val labelItems = ArrayList<LableDataItem>()
  override fun onCleared() {
    super.onCleared()
  }

  /**
   * With type 0, a "select all" entry with id -1 and an empty color is added after the stored
   * labels; with any other type it is left out unless there are no rows. For example, two rows
   * give three items with type 0 and two items with type 1.
   */
  fun loadLabels(type: Int = 0) {
    launch {
      val labelTables = repository.getEntities()
      labelItems.clear()
      val allItem = LableDataItem(-1, "", AppHelper.getAppContext().resources.getString(R.string.tv_select_all))
      var labelItem: LableDataItem
      if(labelTables.size>0){
        labelTables.forEach {
          labelItem = LableDataItem(it.id, it.labelColor, it.labelName)
          labelItems.add(labelItem)
        }
        if(type== 0){
          labelItems.add(allItem)
        }
      }else{
        //没有标签
        labelItems.add(allItem)
      }
      labelListLiveData.postValue(labelItems)
    }
  }

  /**
   * The caller's function runs in the block chained after deleteById.
   */
  fun deleteLabel(labelItem: LableDataItem, function: () -> Unit) {
    launchChained({ repository.deleteById(labelItem.lableId) }) {
      function()
    }
  }

  fun insertLabel(labelTable: LabelTable) {

    // The first block sets id and the second block reads it, so the result depends on
    // launchChained running them in that order; the Long row id is narrowed to Int.
    var id:Int = 0
    launchChained({ id = repository.insert(labelTable).toInt() }) {
      val labelItem = LableDataItem(id, labelTable.labelColor, labelTable.labelName)
      AppLogger.error("data= ${labelItems.size}")
      labelItemLiveData.setValue(labelItem)
    }
  }
}
