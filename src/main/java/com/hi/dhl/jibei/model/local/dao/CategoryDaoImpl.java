/*
 * Runs CategoryDao's single lookup by hand. The id is bound to a pooled query, the one cursor is
 * mapped into a CategoryTable, and both cursor and query are given back in finally. The read runs
 * outside any transaction.
 */
package com.hi.dhl.jibei.model.local.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.hi.dhl.jibei.model.local.table.CategoryTable;

public final class CategoryDaoImpl implements CategoryDao {
    private final RoomDatabase __db;

    public CategoryDaoImpl(RoomDatabase __db) {
        this.__db = __db;
    }

    @Override
    public CategoryTable findById(long id) {
        final String _sql = "select * from category where id = ?";
        // The 1 is the number of placeholders. The pooled query must be released after use and not
        // touched after that.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            // getColumnIndexOrThrow fails at once if the table lacks one of these four columns,
            // rather than reading a wrong column later.
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSortName = _cursor.getColumnIndexOrThrow("sort_name");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // No row with this id gives null.
            final CategoryTable _result;
            // Only the first row is read. A second row with the same id would be ignored.
            if(_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpSortName;
                _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result = new CategoryTable(_tmpId,_tmpSortName,_tmpCreateTime,_tmpUpdateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closing before releasing frees the cursor first. This runs on the null path and on
            // any exception too.
            _cursor.close();
            _statement.release();
        }
    }
}
