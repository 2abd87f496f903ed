/*
 * Writes and reads rows of the schedule table; ScheduleDaoImpl carries each method out.
 */
package com.hi.dhl.jibei.model.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import com.hi.dhl.jibei.model.local.table.ScheduleTable;

import java.util.List;

@Dao
public interface ScheduleDao {

    /**
     * A row with a clashing key is replaced, not rejected. The returned long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(ScheduleTable schedule);

    @Update
    public void update(ScheduleTable schedule);

    /**
     * The row is matched by the entity's id alone.
     */
    @Delete
    public void delete(ScheduleTable schedule);

    @Query("delete from schedule")
    public void deleteAll();

    @Query("select * from schedule")
    public List<ScheduleTable> queryAll();
}
