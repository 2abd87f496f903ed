/*
 * Declares the operations that UserDaoImpl carries out against two tables. User rows can be
 * inserted with replace or read back as id and cuid pairs. Label rows can be inserted with
 * replace, deleted all at once or by id, and read as a full list or as a single row by id.
 */
package com.hi.dhl.jibei.model.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hi.dhl.jibei.model.data.UserModel;
import com.hi.dhl.jibei.model.local.table.LabelTable;
import com.hi.dhl.jibei.model.local.table.UserTable;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertUser(UserTable user);

    /**
     * Only two columns are selected, so each UserModel is built from id and cuid alone.
     */
    @Query("select id,cuid from user")
    public List<UserModel> queryAllUsers();

    /**
     * The label rows: LabelRepository reaches labels through the provider's user DAO.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(LabelTable label);

    @Query("delete from label")
    public void deleteAll();

    @Query("delete from label where id = :id")
    public void deleteById(int id);

    @Query("select * from label")
    public List<LabelTable> getAll();

    /**
     * Runs the same query as getAll and returns the same rows.
     */
    @Query("select * from label")
    public List<LabelTable> getList();

    @Query("select * from label where id = :id")
    public LabelTable findById(int id);
}
