/*
 * Carries out LabelDao on the category table. The constructor builds three reusable statement
 * holders once: an insert-or-replace adapter and two shared delete statements. Each write acquires
 * its statement, runs it inside its own transaction and gives it back in finally. The reads use
 * pooled queries and close their cursors the same way.
 */
package com.hi.dhl.jibei.model.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hi.dhl.jibei.model.local.table.CategoryTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Room DAO over the `category` table (see LabelDao).
 */
public final class LabelDaoImpl implements LabelDao {
    private final RoomDatabase __db;

    /**
     * Holds the INSERT OR REPLACE statement, and its bind maps a CategoryTable's four fields onto
     * its four placeholders in column order.
     */
    private final EntityInsertionAdapter __insertionAdapterOfCategoryTable;

    /**
     * Shared statements are compiled once and reused between calls, so every acquire must be
     * matched by a release.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public LabelDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCategoryTable = new EntityInsertionAdapter<CategoryTable>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, so an entity whose id is unset reaches the
                // table without the value 0. OR REPLACE removes a row with a conflicting key
                // before writing the new one, so the same id saved twice leaves a single row.
                return "INSERT OR REPLACE INTO `category`(`id`,`sort_name`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CategoryTable value) {
                // Positions 1 to 4 follow the column list in createQuery: id, sort_name,
                // create_time, update_time. Reordering either one alone would write values into
                // the wrong columns.
                stmt.bindLong(1, value.getId());
                if (value.getSortName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getSortName());
                }
                stmt.bindLong(3, value.getCreateTime());
                stmt.bindLong(4, value.getUpdateTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from category";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "delete from category where id = ?";
                return _query;
            }
        };
    }

    @Override
    public int countByName(String name) {
        final String _sql = "select count(*) from category where sort_name = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null name is bound as SQL NULL. Since sort_name = NULL is never true in SQL, a null
        // name counts 0 even when rows have no sort_name.
        if (name == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, name);
        }
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _result;
            // count(*) always returns one row, so the 0 branch is only a fallback.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        // The transaction covers the single delete. If it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the delete back.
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
    public void deleteById(long id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            _stmt.bindLong(_argIndex, id);
            // An id with no row deletes nothing and raises no error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<CategoryTable> getAll() {
        final String _sql = "select * from category";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfSortName = _cursor.getColumnIndexOrThrow("sort_name");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // The list is sized to the row count ahead of time. An empty table gives an empty
            // list, never null.
            final List<CategoryTable> _result = new ArrayList<CategoryTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final CategoryTable _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpSortName;
                _tmpSortName = _cursor.getString(_cursorIndexOfSortName);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item = new CategoryTable(_tmpId,_tmpSortName,_tmpCreateTime,_tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(CategoryTable category) {
        __db.beginTransaction();
        try {
            // insertAndReturnId gives the row id of the written row, which for a replaced row is
            // the new row's id.
            long _result = __insertionAdapterOfCategoryTable.insertAndReturnId(category);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }
}
