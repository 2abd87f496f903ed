package com.hi.dhl.jibei.model.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hi.dhl.jibei.model.local.table.CategoryTable;

import java.util.List;

/**
 * The category rows: CategoryRepository reaches categories through the provider's label DAO. The
 * label rows go through UserDao.
 */
@Dao
public interface LabelDao {

    @Query("select count(*) from category where sort_name = :name")
    public int countByName(String name);

    @Query("delete from category")
    public void deleteAll();

    @Query("delete from category where id = :id")
    public void deleteById(long id);

    @Query("select * from category")
    public List<CategoryTable> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(CategoryTable category);
}
