package com.hi.dhl.jibei.model.local.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hi.dhl.jibei.model.data.UserModel;
import com.hi.dhl.jibei.model.local.table.UserTable;

import java.util.List;

@Dao
public interface UserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insertUser(UserTable user);

    /**
     * Only id and cuid are read, so UserModel never carries name, password or timestamps.
     */
    @Query("select id,cuid from user")
    public List<UserModel> queryAllUsers();
}
