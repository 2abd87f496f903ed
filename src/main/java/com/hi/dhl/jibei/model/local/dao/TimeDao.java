/*
 * Writes and reads rows of the time table. The range queries keep rows whose update_time falls in
 * [startTime, endTime), so the end is exclusive and adjacent ranges never count a row twice. All
 * three range queries also require templte to equal the template argument.
 */
package com.hi.dhl.jibei.model.local.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.hi.dhl.jibei.model.data.TimeMode;
import com.hi.dhl.jibei.model.local.table.TimeTable;

import java.util.List;

@Dao
public interface TimeDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public long insert(TimeTable time);

    /**
     * Takes the label filter on top of the range, and maps each matching row to a TimeMode, not a
     * TimeTable.
     */
    @Query("select * from time where update_time >= :startTime and update_time < :endTime and label_id = :label_id and templte = :template")
    public List<TimeMode> getModesByLabelAndTimeRange(int label_id, long startTime, long endTime, int template);

    @Query("select * from time where update_time >= :startTime and update_time < :endTime and templte = :template")
    public List<TimeMode> getModesByTimeRange(long startTime, long endTime, int template);

    @Query("delete from time")
    public void deleteAll();

    /**
     * SQLite reads == as =, so this drops every row of one label.
     */
    @Query("delete from time where label_id == :id")
    public void deleteByLabelId(int id);

    @Query("select * from time ")
    public List<TimeTable> getAll();

    /**
     * Applies the same filter as getModesByTimeRange but returns whole TimeTable rows.
     */
    @Query("select * from time where update_time >= :startTime and update_time < :endTime and templte = :template")
    public List<TimeTable> getByTimeRange(long startTime, long endTime, int template);

    /**
     * Room matches the row on the entity's primary key. A key with no row deletes nothing.
     */
    @Delete
    public void delete(TimeTable timeTable);
}
