/*
 * Converts between CategoryModel and CategoryTable rows through Category2Model and passes each
 * read, write and delete to the DAO that labelDao() returns on the given DaoProvider.
 */
package com.hi.dhl.jibei.dao;

import app.logging.AppLogger;

import com.hi.dhl.jibei.model.data.Category2Model;
import com.hi.dhl.jibei.model.data.CategoryModel;
import com.hi.dhl.jibei.model.local.DaoProvider;
import com.hi.dhl.jibei.model.local.table.CategoryTable;

import java.util.ArrayList;
import java.util.List;

public final class CategoryRepository {

    private final DaoProvider database;

    public CategoryRepository(DaoProvider database) {
        this.database = database;
    }

    public final int countByName(String name) {
        return database.labelDao().countByName(name);
    }

    public final void deleteAll() {
        database.labelDao().deleteAll();
    }

    public final void remove(CategoryModel categoryModel) {
        // Logs the id at error level before deleting, so each removal made through this method
        // shows up in the log.
        AppLogger.INSTANCE.error("categoryModel = " + categoryModel.getId());
        database.labelDao().deleteById(categoryModel.getId());
    }

    public final List<CategoryModel> getAll() {
        List<CategoryModel> result = new ArrayList<>();
        List<CategoryTable> resultList = database.labelDao().getAll();
        // Converts rows one at a time, in the order the DAO returned them; an empty DAO result
        // yields an empty list.
        for (final CategoryTable table : resultList) {
            result.add(Category2Model.INSTANCE.converterToModel(table));
        }
        return result;
    }

    public final void save(CategoryModel model) {
        database.labelDao().insert(Category2Model.INSTANCE.converterToTable(model));
    }
}
