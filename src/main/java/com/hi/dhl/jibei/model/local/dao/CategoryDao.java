/*
 * Reads one row of the category table by its id, run by CategoryDaoImpl.
 */
package com.hi.dhl.jibei.model.local.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.hi.dhl.jibei.model.local.table.CategoryTable;

@Dao
public interface CategoryDao {

    @Query("select * from category where id = :id")
    public CategoryTable findById(long id);
}
