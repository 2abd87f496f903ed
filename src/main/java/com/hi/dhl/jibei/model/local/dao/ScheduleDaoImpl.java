/*
 * Carries out ScheduleDao against the schedule table. Each write runs one statement inside its own
 * transaction, and queryAll maps every row back into a ScheduleTable. The constructor builds four
 * statement holders once for the methods to reuse: an insert-or-replace adapter, a delete adapter
 * and an update adapter that both key on id, and a shared delete-all statement. The bind methods
 * and queryAll list the eleven columns in one order, so a change to one column has to be made in
 * all of them together.
 */
package com.hi.dhl.jibei.model.local.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hi.dhl.jibei.model.local.table.ScheduleTable;

import java.util.ArrayList;
import java.util.List;

public final class ScheduleDaoImpl implements ScheduleDao {
    private final RoomDatabase __db;

    /**
     * Binds all eleven columns for insert. The returned row id is handed back by insert.
     */
    private final EntityInsertionAdapter __insertionAdapterOfScheduleTable;

    /**
     * Binds only the id, since the delete matches on id alone.
     */
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfScheduleTable;

    /**
     * Binds twelve placeholders: the eleven new values and then the id of the row to change.
     */
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfScheduleTable;

    /**
     * Compiled once and reused, so deleteAll must release it after each use.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public ScheduleDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfScheduleTable = new EntityInsertionAdapter<ScheduleTable>(__db) {
            @Override
            public String createQuery() {
                // nullif writes an id of 0 as NULL, so an unset id does not go in as the value 0.
                // OR REPLACE drops a row with a conflicting key before the new row is written.
                return "INSERT OR REPLACE INTO `schedule`(`id`,`title`,`note`,`reminder_time`,`expire_time`,`complete`,`show_reminder`,`show_day`,`category_id`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScheduleTable value) {
                // Positions follow the column list in createQuery. For example, 9 is category_id
                // and 11 is update_time.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNote());
                }
                stmt.bindLong(4, value.getReminderTime());
                stmt.bindLong(5, value.getExpireTime());
                // complete, show_reminder and show_day are ints, widened here to SQLite integers.
                stmt.bindLong(6, value.getComplete());
                stmt.bindLong(7, value.getShowReminder());
                stmt.bindLong(8, value.getShowDay());
                stmt.bindLong(9, value.getCategoryId());
                stmt.bindLong(10, value.getCreateTime());
                stmt.bindLong(11, value.getUpdateTime());
            }
        };
        this.__deletionAdapterOfScheduleTable = new EntityDeletionOrUpdateAdapter<ScheduleTable>(__db) {
            @Override
            public String createQuery() {
                // A ScheduleTable whose id has no row deletes nothing.
                return "DELETE FROM `schedule` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScheduleTable value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfScheduleTable = new EntityDeletionOrUpdateAdapter<ScheduleTable>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten on the row with the same id. An id with no row updates
                // nothing.
                return "UPDATE OR ABORT `schedule` SET `id` = ?,`title` = ?,`note` = ?,`reminder_time` = ?,`expire_time` = ?,`complete` = ?,`show_reminder` = ?,`show_day` = ?,`category_id` = ?,`create_time` = ?,`update_time` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ScheduleTable value) {
                // Placeholder 1 sets id to the entity's own id, so the key stays the same.
                stmt.bindLong(1, value.getId());
                if (value.getTitle() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getTitle());
                }
                if (value.getNote() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getNote());
                }
                stmt.bindLong(4, value.getReminderTime());
                stmt.bindLong(5, value.getExpireTime());
                stmt.bindLong(6, value.getComplete());
                stmt.bindLong(7, value.getShowReminder());
                stmt.bindLong(8, value.getShowDay());
                stmt.bindLong(9, value.getCategoryId());
                stmt.bindLong(10, value.getCreateTime());
                stmt.bindLong(11, value.getUpdateTime());
                // The WHERE id comes last. Binding it out of place would change a different row.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from schedule";
                return _query;
            }
        };
    }

    @Override
    public long insert(ScheduleTable schedule) {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfScheduleTable.insertAndReturnId(schedule);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(ScheduleTable schedule) {
        __db.beginTransaction();
        try {
            // UPDATE OR ABORT means a constraint failure throws. The transaction then ends without
            // being marked successful, so nothing is kept. The count of changed rows that handle
            // returns is dropped.
            __updateAdapterOfScheduleTable.handle(schedule);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(ScheduleTable schedule) {
        __db.beginTransaction();
        try {
            // As with update, the count of deleted rows is dropped, so callers cannot tell whether
            // any row matched.
            __deletionAdapterOfScheduleTable.handle(schedule);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction begins and released only after it ends,
        // in finally, so it goes back even when the delete fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    @Override
    public List<ScheduleTable> queryAll() {
        final String _sql = "select * from schedule";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            // Each index is looked up by name once, before the loop. A missing column throws here
            // rather than giving a wrong read.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            final int _cursorIndexOfNote = _cursor.getColumnIndexOrThrow("note");
            final int _cursorIndexOfReminderTime = _cursor.getColumnIndexOrThrow("reminder_time");
            final int _cursorIndexOfExpireTime = _cursor.getColumnIndexOrThrow("expire_time");
            final int _cursorIndexOfComplete = _cursor.getColumnIndexOrThrow("complete");
            final int _cursorIndexOfShowReminder = _cursor.getColumnIndexOrThrow("show_reminder");
            final int _cursorIndexOfShowDay = _cursor.getColumnIndexOrThrow("show_day");
            final int _cursorIndexOfCategoryId = _cursor.getColumnIndexOrThrow("category_id");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // Sized to the row count up front. An empty table gives an empty list.
            final List<ScheduleTable> _result = new ArrayList<ScheduleTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final ScheduleTable _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpTitle;
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                final String _tmpNote;
                _tmpNote = _cursor.getString(_cursorIndexOfNote);
                final long _tmpReminderTime;
                _tmpReminderTime = _cursor.getLong(_cursorIndexOfReminderTime);
                final long _tmpExpireTime;
                _tmpExpireTime = _cursor.getLong(_cursorIndexOfExpireTime);
                // Read back as ints to match the ScheduleTable constructor, which takes them in
                // the same order as the insert binds them.
                final int _tmpComplete;
                _tmpComplete = _cursor.getInt(_cursorIndexOfComplete);
                final int _tmpShowReminder;
                _tmpShowReminder = _cursor.getInt(_cursorIndexOfShowReminder);
                final int _tmpShowDay;
                _tmpShowDay = _cursor.getInt(_cursorIndexOfShowDay);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item = new ScheduleTable(_tmpId,_tmpTitle,_tmpNote,_tmpReminderTime,_tmpExpireTime,_tmpComplete,_tmpShowReminder,_tmpShowDay,_tmpCategoryId,_tmpCreateTime,_tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
