/*
 * Stores and reads LabelTable rows through the DAO that userDao() returns on the given
 * DaoProvider. Where a method works with LabelModel, it converts to and from rows with
 * Label2Model.
 */
package com.hi.dhl.jibei.dao;

import com.hi.dhl.jibei.model.data.Label2Model;
import com.hi.dhl.jibei.model.data.LabelModel;
import com.hi.dhl.jibei.model.local.DaoProvider;
import com.hi.dhl.jibei.model.local.table.LabelTable;

import java.util.ArrayList;
import java.util.List;

public final class LabelRepository {

    private final DaoProvider database;

    public LabelRepository(DaoProvider database) {
        this.database = database;
    }

    /**
     * Converts first, then inserts, and returns whatever long the DAO's insert gives back.
     */
    public final long saveModel(LabelModel labelModel) {
        LabelTable entity = Label2Model.INSTANCE.converterToTable(labelModel);
        return database.userDao().insert(entity);
    }

    public final long insert(LabelTable labelTable) {
        return database.userDao().insert(labelTable);
    }

    public final void deleteAll() {
        database.userDao().deleteAll();
    }

    public final void deleteById(int id) {
        database.userDao().deleteById(id);
    }

    public final List<LabelModel> getAll() {
        List<LabelModel> result = new ArrayList<>();
        List<LabelTable> resultList = database.userDao().getAll();
        for (final LabelTable table : resultList) {
            result.add(Label2Model.INSTANCE.converterToModel(table));
        }
        return result;
    }

    /**
     * Returns the DAO's rows as they come, with no conversion, whereas getAll builds a new
     * ArrayList of models.
     */
    public final List<LabelTable> getEntities() {
        return database.userDao().getAll();
    }

    /**
     * Calls the DAO's getList query rather than getAll.
     */
    public final List<LabelTable> getEntityList() {
        return database.userDao().getList();
    }
}
