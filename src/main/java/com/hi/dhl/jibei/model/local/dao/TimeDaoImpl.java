/*
 * Reads and writes rows of the time table for the TimeDao interface, using Room's runtime helpers.
 * The constructor builds four reusable statement holders on one database: an insert-or-replace
 * adapter, a delete-by-id adapter and two shared delete statements. The write methods run those
 * holders inside a transaction that commits only once setTransactionSuccessful has been reached.
 * The read methods acquire a pooled query, bind arguments by position and copy each cursor row
 * into a TimeMode or a TimeTable. Every read method closes its cursor and releases its query in
 * finally. Time ranges are matched on update_time, not on create_time.
 */
package com.hi.dhl.jibei.model.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hi.dhl.jibei.model.data.TimeMode;
import com.hi.dhl.jibei.model.local.table.TimeTable;

import java.util.ArrayList;
import java.util.List;

public final class TimeDaoImpl implements TimeDao {
    /**
     * Database that every statement here compiles against and whose transactions wrap each write
     * method; it is set once in the constructor.
     */
    private final RoomDatabase __db;

    /**
     * Built once and reused for every insert call; its SQL comes from createQuery and its values
     * are bound per row by bind.
     */
    private final EntityInsertionAdapter __insertionAdapterOfTimeTable;

    /**
     * Reused by delete; it binds only the entity id, so the other fields of the passed row play no
     * part in what is removed.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfTimeTable;

    /**
     * Compiled statement shared across calls; each use must pair acquire with release, which
     * deleteByLabelId does in its finally block.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteByLabelId;

    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public TimeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTimeTable = new EntityInsertionAdapter<TimeTable>(__db) {
            @Override
            public String createQuery() {
                // An id of 0 is turned into NULL by nullif, which leaves the key for the database
                // to choose; any other id is kept. Because of OR REPLACE, an id that already
                // exists overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `time`(`id`,`label_id`,`time_block`,`create_time`,`update_time`,`templte`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimeTable value) {
                // Placeholder positions 1 to 6 follow the column list in createQuery, so adding or
                // reordering a column means changing both places together.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getLabelId());
                // A null time block is bound explicitly as SQL NULL rather than being passed to
                // bindString.
                if (value.getTimeBlock() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getTimeBlock());
                }
                stmt.bindLong(4, value.getCreateTime());
                stmt.bindLong(5, value.getUpdateTime());
                // getTemplate fills the sixth placeholder, which is the templte column that the
                // read queries filter on.
                stmt.bindLong(6, value.getTemplate());
            }
        };
        this.__deletionAdapterOfTimeTable = new EntityDeletionOrUpdateAdapter<TimeTable>(__db) {
            @Override
            public String createQuery() {
                // Rows are matched on id alone; if no row has that id, nothing is removed and no
                // error is raised.
                return "DELETE FROM `time` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, TimeTable value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__preparedStmtOfDeleteByLabelId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // In SQLite, == means the same as =, so this removes every time row carrying the
                // given label id.
                final String _query = "delete from time where label_id == ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so this empties the whole time table.
                final String _query = "delete from time";
                return _query;
            }
        };
    }

    @Override
    public long insert(TimeTable time) {
        // If the insert throws before setTransactionSuccessful, endTransaction rolls the write
        // back and the exception reaches the caller.
        __db.beginTransaction();
        try {
            // Returns the row id of the row written, whether it was newly inserted or replaced an
            // existing row with the same id.
            long _result = __insertionAdapterOfTimeTable.insertAndReturnId(time);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TimeMode> getModesByLabelAndTimeRange(int label_id, long startTime, long endTime,
            int template) {
        // The range is half-open: with startTime 1000 and endTime 2000, a row with update_time
        // 1000 matches and a row with 2000 does not. Adjacent ranges therefore never return the
        // same row twice.
        final String _sql = "select * from time where update_time >= ? and update_time < ? and label_id = ? and templte = ?";
        // The 4 is the placeholder count. The query object comes from a shared pool, which is why
        // finally must release it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
        // Positions are 1-based and follow the order of the ? marks: start, end, label id,
        // template.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, label_id);
        _argIndex = 4;
        _statement.bindLong(_argIndex, template);
        // The query runs outside any transaction, so it sees whatever has been committed at this
        // moment.
        final Cursor _cursor = __db.query(_statement);
        try {
            // Column positions are looked up once, before the loop; if the table lacks one of
            // these names, getColumnIndexOrThrow throws before any row is read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("label_id");
            final int _cursorIndexOfTimeBlock = _cursor.getColumnIndexOrThrow("time_block");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("templte");
            // The list is sized from the row count; when no row matches, the caller gets an empty
            // list, never null.
            final List<TimeMode> _result = new ArrayList<TimeMode>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TimeMode _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLabelId;
                _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
                final String _tmpTimeBlock;
                // A NULL time_block comes back as a null String.
                _tmpTimeBlock = _cursor.getString(_cursorIndexOfTimeBlock);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final int _tmpTemplate;
                _tmpTemplate = _cursor.getInt(_cursorIndexOfTemplate);
                // TimeMode receives update time before create time, the reverse of the TimeTable
                // constructor calls below; these positions must stay aligned with TimeMode's
                // constructor.
                _item = new TimeMode(_tmpId,_tmpLabelId,_tmpTimeBlock,_tmpUpdateTime,_tmpCreateTime,_tmpTemplate);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, and both steps run even
            // when the mapping throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TimeMode> getModesByTimeRange(long startTime, long endTime, int template) {
        // Same half-open update_time window as getModesByLabelAndTimeRange, but without the label
        // filter, so it matches every label for the given template.
        final String _sql = "select * from time where update_time >= ? and update_time < ? and templte = ?";
        // Three placeholders are bound below in order: start, end, template.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, template);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("label_id");
            final int _cursorIndexOfTimeBlock = _cursor.getColumnIndexOrThrow("time_block");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("templte");
            final List<TimeMode> _result = new ArrayList<TimeMode>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TimeMode _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLabelId;
                _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
                final String _tmpTimeBlock;
                _tmpTimeBlock = _cursor.getString(_cursorIndexOfTimeBlock);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final int _tmpTemplate;
                _tmpTemplate = _cursor.getInt(_cursorIndexOfTemplate);
                // The argument order is the same as in getModesByLabelAndTimeRange, with update
                // time fourth and create time fifth.
                _item = new TimeMode(_tmpId,_tmpLabelId,_tmpTimeBlock,_tmpUpdateTime,_tmpCreateTime,_tmpTemplate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and is handed back in finally
        // only after endTransaction, so it is always returned.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is discarded; the method gives the caller no count.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public void deleteByLabelId(int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLabelId.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The shared statement is reused between calls, so the label id is bound again on
            // every call before it runs.
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteByLabelId.release(_stmt);
        }
    }

    @Override
    public List<TimeTable> getAll() {
        // Takes no arguments and no filter, so it returns every time row whatever its label or
        // template.
        final String _sql = "select * from time ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("label_id");
            final int _cursorIndexOfTimeBlock = _cursor.getColumnIndexOrThrow("time_block");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("templte");
            // An empty table yields an empty list.
            final List<TimeTable> _result = new ArrayList<TimeTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final TimeTable _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLabelId;
                _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
                final String _tmpTimeBlock;
                _tmpTimeBlock = _cursor.getString(_cursorIndexOfTimeBlock);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final int _tmpTemplate;
                _tmpTemplate = _cursor.getInt(_cursorIndexOfTemplate);
                // TimeTable takes create time before update time, the opposite of the TimeMode
                // calls above.
                _item = new TimeTable(_tmpId,_tmpLabelId,_tmpTimeBlock,_tmpCreateTime,_tmpUpdateTime,_tmpTemplate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<TimeTable> getByTimeRange(long startTime, long endTime, int template) {
        // Same SQL and bindings as getModesByTimeRange; only the result type differs, since this
        // one returns full TimeTable rows.
        final String _sql = "select * from time where update_time >= ? and update_time < ? and templte = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, template);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfLabelId = _cursor.getColumnIndexOrThrow("label_id");
            final int _cursorIndexOfTimeBlock = _cursor.getColumnIndexOrThrow("time_block");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final int _cursorIndexOfTemplate = _cursor.getColumnIndexOrThrow("templte");
            final List<TimeTable> _result = new ArrayList<TimeTable>(_cursor.getCount());
            // Each matching row becomes one TimeTable, in the order the cursor returns them; the
            // query has no ORDER BY, so that order is not fixed.
            while(_cursor.moveToNext()) {
                final TimeTable _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final int _tmpLabelId;
                _tmpLabelId = _cursor.getInt(_cursorIndexOfLabelId);
                final String _tmpTimeBlock;
                _tmpTimeBlock = _cursor.getString(_cursorIndexOfTimeBlock);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                final int _tmpTemplate;
                _tmpTemplate = _cursor.getInt(_cursorIndexOfTemplate);
                _item = new TimeTable(_tmpId,_tmpLabelId,_tmpTimeBlock,_tmpCreateTime,_tmpUpdateTime,_tmpTemplate);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void delete(TimeTable timeTable) {
        __db.beginTransaction();
        try {
            // handle binds the entity's id and runs the delete statement; any count it produces is
            // dropped, so callers cannot tell whether a row was removed.
            __deletionAdapterOfTimeTable.handle(timeTable);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
