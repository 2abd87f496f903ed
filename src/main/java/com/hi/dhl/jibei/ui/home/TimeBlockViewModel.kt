/*
 * Keeps the hour-by-hour grid of a time-block screen, where each hour is split into four
 * quarter-hour blocks numbered 1 to 96. The repository stores labelled rows whose timeBlock field
 * holds comma-separated block numbers. The UI fills selectedBlocks, and the methods then save,
 * strip, merge or check rows against that selection. Each write path clears the selection and
 * calls refreshBlocks, which rebuilds the 96 cells and posts them to timeModels. Later calls
 * depend on the selection being set first.
 */
package com.hi.dhl.jibei.ui.home

import androidx.lifecycle.MutableLiveData
import app.logging.AppLogger
import com.hi.dhl.jibei.base.BaseViewModel
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.model.data.DataItem
import com.hi.dhl.jibei.model.data.LableDataItem
import com.hi.dhl.jibei.model.data.TimeBlockModel
import com.hi.dhl.jibei.model.local.table.TimeTable
import com.hi.dhl.jutils.arch.LiveBus
import java.util.ArrayList
import java.util.TreeSet

class TimeBlockViewModel(val timeBlockRepository: TimeBlockRepository) : BaseViewModel() {

    /**
     * Receives the 96-cell list from refreshBlocks, one model per block in ascending block order.
     */
    val timeModels: MutableLiveData<List<TimeBlockModel>> = MutableLiveData()

    val dataItems: MutableLiveData<List<DataItem>> = MutableLiveData()
    /**
     * The quarter-hour block numbers the user has picked. Because it is a TreeSet, joinToString
     * writes them in ascending order with no duplicates.
     */
    var selectedBlocks: TreeSet<Int> = TreeSet()
    /**
     * In the shown code this list is only cleared, by clearSelection.
     */
    var pendingBlocks: MutableList<Int> = ArrayList()

    /**
     * Posts 24 hour labels, "0" through "23", once when the view model is created.
     */
    init {
        val hourItems = mutableListOf<DataItem>()
        for (i in 0..23) {
            val dataItem = DataItem(i.toString())
            hourItems.add(dataItem)
        }
        dataItems.postValue(hourItems)

    }

    /**
     * Uses the first saved model whose block number equals index. If none matches, it returns a
     * placeholder with id 0, empty strings and the same block number, so the grid still gets a
     * cell for that slot.
     */
    fun findBlockByNo(index: Int, savedModels: List<TimeBlockModel>): TimeBlockModel {
        // 倘若这个时间点，用户没有选中则返回一个空的表格数据
        val models = savedModels.filter { it.timebBlockNo == index }
        if (models.size <= 0) {
            // 空白时间数据
            return TimeBlockModel(0, "", "", index)
        }
        return models[0]
    }


    /**
     * Walks 24 hours times 4 quarters, so index runs from 1 to 96. For example, hour 2 and quarter
     * 3 give index 2*4+3 = 11. The saved models are loaded once and then searched for each cell.
     */
    private fun buildTimeBlocks(startTime:Long,endTime:Long,template:Int):ArrayList<TimeBlockModel> {
        val timeBlockList = ArrayList<TimeBlockModel>()
        //遍历这段时间范围已经存在的标签的时间数据
        val savedModels = timeBlockRepository.getTimeBlockModels(startTime, endTime,template)

        var index = 1
        for (hour in 0..23) {
            // 一个大小时分4格显示
            for (min in 1..4) {
                val block = findBlockByNo(index, savedModels)
                // 1-96格子
                index++
                timeBlockList.add(block)
            }
        }
        return timeBlockList
    }

    /**
     * Removes the selected blocks from every stored row in the range. Each block string is parsed
     * with toInt, so rows must hold comma-separated integers.
     */
    fun syncTimeBlocks(startTime: Long, endTime: Long,template: Int){
        launch{
            val currentData = timeBlockRepository.getTimeBlockTables(startTime,endTime,template)

            for(model in currentData){
                //对已存在的数据进行处理（如有部份时间交集删除重合的，不相交的什么都不做直接处理）

                //已存在的时间段区域
                val existBlocks = ArrayList<Int>()
                // For example, a row "3,4,5" with the selection {4,5,9} gives two matches out of
                // three, so the row is rewritten as "3". With the selection {3,4,5} every block
                // matches and the row is deleted. A row with no match is left unchanged.
                val times = model.timeBlock!!.split(",")

                for(time in times) {
                    //如果已存在选中的时间数据则放到一个新缓冲区
                    if(selectedBlocks.contains(time.toInt())){
                        existBlocks.add(time.toInt())
                    }
                }

                //已存在的时间数据被选中，即重合的区域全部都选中了
                if(existBlocks.size == times.size){
                    timeBlockRepository.deleteTimeBlock(model)
                }else{
                    if(existBlocks.size > 0){
                        // 重新生成时间数据，包扣数据区域
                        existBlocks.clear()
                        for(time in times) {
                            //保留未被选中的时间
                            if(!selectedBlocks.contains(time.toInt())){
                                existBlocks.add(time.toInt())
                            }
                        }

                        model.timeBlock = existBlocks.joinToString(",")
                        model.updateTime = startTime
                        timeBlockRepository.saveTimeBlock(model)
                    }
                }
            }

            // The selection is cleared only after the loop, because every row is tested against
            // it.
            clearSelection()

            refreshBlocks(startTime,endTime,template)
        }
    }

    /**
     * Reports whether any stored row in the range shares at least one block with the current
     * selection. The search stops at the first such row.
     */
    fun checkSelectedBlocks(startTime: Long,endTime: Long,template: Int,callback:(isExist:Boolean)->Unit){
        var isExist = false
        launchChained({
            val currentData = timeBlockRepository.getTimeBlockTables(startTime,endTime,template)

            //查找是否有已保存的时间被选中
            for(model in currentData){
                var isHas = false
                for(time in model.timeBlock!!.split(",")) {
                    if(selectedBlocks.contains(time.toInt())){
                        isHas = true
                        break
                    }
                }
                if(isHas){
                    isExist = true
                    break
                }
            }
        }){
            // The callback gets isExist as it was set by the search block above. It stays false
            // when the range has no rows.
            callback.invoke(isExist)
        }
    }

    /**
     * Copies the reference range's rows of mergeTemplate into the current range as template 0.
     * Blocks that the current range already uses are left out.
     */
    fun mergeTimeBlocks(startTime: Long,endTime: Long,referStartTime: Long,referEndTime: Long,mergeTemplate: Int,callback:(success:Boolean)->Unit){

        var insertSuccess = false
        //把参考时间段的模板数据合并到当前时间段，已存在的时间不再重复保存
        launchChained({
            //先查出目标数据一起合并排除已存在的并生成一个最终数据Table
            val currentData = timeBlockRepository.getTimeBlockTables(startTime, endTime,0)
            //数据源取来待处理
            val sourceData = timeBlockRepository.getTimeBlockTables(referStartTime,referEndTime,mergeTemplate)

            AppLogger.info("---currentData--- ${currentData.size}")
            for(sourceTable in sourceData){
                //当前时间段没有数据时直接复制源数据
                val newTable = if (currentData.size <= 0) {
                    TimeTable(
                        labelId = sourceTable.labelId,
                        timeBlock = sourceTable.timeBlock,
                        createTime = startTime,
                        updateTime = startTime,
                        template = 0
                    )
                } else {
                    // For example, current rows "1,2" and "3" with a source row "2,3,4" leave {4},
                    // so a new row "4" is written. New rows are not added to currentData, so a
                    // block shared by two source rows is kept in both of them.
                    var mergeBlocks = TreeSet<Int>()//去重复
                    for (item in sourceTable.timeBlock!!.split(",")) {
                        //都没有同代表已存在且需保留的数据
                        var isRepeat = true
                        for (oldItem in currentData) {
                            for (oldTime in oldItem.timeBlock!!.split(",")) {
                                if (item.toInt() == oldTime.toInt()) {
                                    isRepeat = false
                                }
                            }
                        }
                        if(isRepeat){
                            mergeBlocks.add(item.toInt())
                        }

                    }
                    AppLogger.info("mergeTimeBlock = ${mergeBlocks.size}")
                    if (mergeBlocks.size > 0) {
                        val tempBlocks = mergeBlocks.joinToString(",")
                        //整合差余的到模板表对象中
                        TimeTable(
                            labelId = sourceTable.labelId,
                            timeBlock = tempBlocks,
                            createTime = startTime,
                            updateTime = startTime,
                            template = 0
                        )
                    } else {
                        // A source row whose blocks all exist already produces no new row.
                        continue
                    }
                }
                //一一处理目标数据：原有部分数据不处理，只需处理新增的部分
                insertSuccess = timeBlockRepository.saveTimeBlock(newTable)
            }
            // Signals other observers on the "refreshAppData" channel once the loop is done.
            LiveBus.bus("refreshAppData").postValue(true)
        }){
            callback.invoke(insertSuccess)
        }
    }

    /**
     * 清除选中的时间块
     */
    fun clearSelection(){
        selectedBlocks.clear()
        pendingBlocks.clear()
    }

    /**
     * Only the label id is passed to the repository, so the time range and template are used just
     * for the refresh that follows.
     */
    fun deleteLabel(label: LableDataItem,startTime: Long,endTime: Long,template: Int){
        launch{
            timeBlockRepository.deleteByLabel(label.lableId)
            refreshBlocks(startTime,endTime,template)
        }
    }

    /**
     * Assigns the selected blocks to the given label. The label's own rows gain the selection, and
     * rows of other labels lose any selected block.
     */
    fun saveLabelBlocks(label: LableDataItem,startTime: Long,endTime: Long,template: Int){

        launch{
            //同一个标签不允许相同的batch，清除原来的至重新生成数据
            val cacheTimeBlocLabelData = selectedBlocks.joinToString(",")
            AppLogger.info("----cacheTimeBlocLabelData = $cacheTimeBlocLabelData")

            val currentData = timeBlockRepository.getTimeBlockTables(startTime,endTime,template)
            AppLogger.info("----timeModels = ${currentData.size}")
            //对于不同的时间选中区域将不重复的进行保留
            if (currentData.size <= 0){
                //没有旧数据，直接保存（没有选中的时间则不保存空行）
                val table = TimeTable(
                    labelId = label.lableId,
                    timeBlock = cacheTimeBlocLabelData,
                    createTime = startTime,
                    updateTime = startTime,
                    template = template
                )
                // When the range is empty and nothing is selected, nothing is written.
                if (selectedBlocks.size > 0) timeBlockRepository.saveTimeBlock(table)

            }else{
                var keepOldTable:TimeTable? = null
                // keepBlocks is not reset between rows of this label, so a later row of the same
                // label is saved with the blocks of every earlier one too. The earlier row is then
                // handed to deleteTimeBlock.
                var keepBlocks = TreeSet<Int>()//去重复
                // For example, with the selection {5,6}, an own-label row "4,5" becomes "4,5,6".
                // Another label's row "6,7" becomes "7", and a row "5,6" of another label is
                // deleted.
                for (dbItem in currentData) {
                    val tempBlocks = ArrayList<Int>()
                    //这是从已保存记录中分解出来的时间刻
                    val dbBlocks = dbItem.timeBlock!!.split(",")
                    if (dbItem.labelId == label.lableId){
                        //同一标签的旧数据，与新选择合并
                        if (keepOldTable != null){
                            //删除掉遗址以在下一个对象中不保存
                            AppLogger.info("delete oldTable = ${keepOldTable!!.timeBlock}")
                            timeBlockRepository.deleteTimeBlock(keepOldTable!!)
                        }
                        keepOldTable = dbItem
                        //保留可存在的旧数据
                        for (item in dbBlocks) {
                            keepBlocks.add(item.toInt())
                        }
                        //新增所有新数据
                        for (newItem in selectedBlocks) {
                            keepBlocks.add(newItem)
                        }
                        //一一处理目标数据：原有保留，没有新增
                        dbItem.timeBlock = keepBlocks.joinToString(",")
                        AppLogger.info("merge old and new data = ${dbItem.timeBlock}")
                        dbItem.updateTime = startTime
                        timeBlockRepository.saveTimeBlock(dbItem)
                    } else {
                        //不保留数据(不同标签的数据)将重叠的时间进行剔除，将放到单独的一个集合进行剔除后的重新保存
                        for (item in dbBlocks) {
                            //都没有同代表已存在且需保留的数据
                            if (!selectedBlocks.contains(item.toInt())) {
                                tempBlocks.add(item.toInt())
                            }
                        }
                        AppLogger.info("tempBlocks (new data) size = ${tempBlocks.size}")
                        if (tempBlocks.size > 0){
                            //整合差余的到模板表对象中
                            dbItem.timeBlock  = tempBlocks.joinToString(",")
                            dbItem.updateTime = startTime
                            timeBlockRepository.saveTimeBlock(dbItem)
                        }else{
                            //接下来保存可以不保存，因为这一条记录最终被清空了（全被去掉了），既然被清空了，那么就没有保存的必要
                            //删除这一行
                            timeBlockRepository.deleteTimeBlock(dbItem)
                        }
                    }
                }
                //------------保存完本批次数据
                //新增时如果选中的原来是有数据，则原来的是需要保存下来的，否则说明标签是完全新的
                keepBlocks.clear()//清除上一批次
                //没有保留的旧数据，即新增（本标签是新的不含旧数据）
                // (the selection stays set through the loop, so rows of other labels read after
                // this label's own row still give up the selected blocks)
                if (keepOldTable == null && selectedBlocks.size > 0) {
                    val table = TimeTable(
                        labelId = label.lableId,
                        timeBlock = cacheTimeBlocLabelData,
                        createTime = startTime,
                        updateTime = startTime,
                        template = template
                    )
                    timeBlockRepository.saveTimeBlock(table)
                }
            }

            // The selection is cleared only after every row has been processed, because each
            // branch above reads it.
            clearSelection()

            refreshBlocks(startTime,endTime,template)
        }
    }

    /**
     * Builds the 96-cell list from the stored rows of this range and template, then posts it to
     * timeModels.
     */
    fun refreshBlocks(startTime: Long,endTime: Long,template: Int){
        launch{
            val blockList = buildTimeBlocks(startTime,endTime,template)
            timeModels.postValue(blockList)
        }
    }
}
