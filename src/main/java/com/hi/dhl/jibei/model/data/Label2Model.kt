package com.hi.dhl.jibei.model.data

import com.hi.dhl.jibei.model.local.table.LabelTable

/**
 * @desc:描述: label table2 model
 */
object Label2Model {

    /**
     * Label table to Label model
     */
    fun converterToModel(table: LabelTable): LabelModel = LabelModel(
        id = table.id,
        cuid = table.cuid,
        labelName = table.labelName ?: "",
        labelColor = table.labelColor ?: "",
        show = table.show,
        createTime = table.createTime,
        updateTime = table.updateTime
    )

    /**
     * Label model to Label table
     */
    fun converterToTable(model: LabelModel): LabelTable = LabelTable(
        id = model.id,
        cuid = model.cuid,
        labelName = model.labelName,
        labelColor = model.labelColor,
        show = model.show,
        createTime = model.createTime,
        updateTime = model.updateTime
    )

}
