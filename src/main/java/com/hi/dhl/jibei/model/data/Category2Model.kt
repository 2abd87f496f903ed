package com.hi.dhl.jibei.model.data

import com.hi.dhl.jibei.model.local.table.CategoryTable

/**
 * @desc:描述: category table2 model
 */
object Category2Model {

    /**
     * Category table to Category model
     */
    fun converterToModel(table: CategoryTable): CategoryModel = CategoryModel(
        id = table.id,
        sortName = table.sortName ?: "",
        createTime = table.createTime,
        updateTime = table.updateTime
    )

    /**
     * Category model to Category table
     */
    fun converterToTable(model: CategoryModel): CategoryTable = CategoryTable(
        id = model.id,
        sortName = model.sortName,
        createTime = model.createTime,
        updateTime = model.updateTime
    )

}
