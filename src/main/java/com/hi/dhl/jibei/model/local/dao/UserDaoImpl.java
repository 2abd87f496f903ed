/*
 * Carries out UserDao against the user and label tables with Room's runtime helpers. The
 * constructor builds two insert-or-replace adapters, one for each table, and two shared delete
 * statements that act on label only. Writes run in a transaction committed through
 * setTransactionSuccessful. Reads acquire a pooled query, copy cursor rows into UserModel or
 * LabelTable, and close the cursor and release the query in finally. The label methods getAll and
 * getList run the same SQL.
 */
package com.hi.dhl.jibei.model.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hi.dhl.jibei.model.data.UserModel;
import com.hi.dhl.jibei.model.local.table.LabelTable;
import com.hi.dhl.jibei.model.local.table.UserTable;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;

    /**
     * Used by insertUser; it writes all six user columns.
     */
    private final EntityInsertionAdapter __insertionAdapterOfUserTable;

    /**
     * Used by insert, which writes label rows despite this class's name.
     */
    private final EntityInsertionAdapter __insertionAdapterOfLabelTable;

    /**
     * Holds the statement that clears the label table; no user table delete exists here.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL so the database picks the key; a non-zero id
                // that already exists replaces that user row.
                return "INSERT OR REPLACE INTO `user`(`id`,`cuid`,`uname`,`upwd`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                stmt.bindLong(1, value.getId());
                // Each nullable string field is bound as SQL NULL when absent; the three string
                // columns are handled one by one in the same way.
                if (value.getCuid() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getCuid());
                }
                if (value.getUname() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getUname());
                }
                if (value.getUpwd() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getUpwd());
                }
                // The two timestamps are bound as plain longs, with no null check.
                stmt.bindLong(5, value.getCreateTime());
                stmt.bindLong(6, value.getUpdateTime());
            }
        };
        this.__insertionAdapterOfLabelTable = new EntityInsertionAdapter<LabelTable>(__db) {
            @Override
            public String createQuery() {
                // Same nullif and OR REPLACE rule as the user insert: id 0 gets a new key, and an
                // existing id is overwritten.
                return "INSERT OR REPLACE INTO `label`(`id`,`uid`,`label_name`,`label_color`,`show`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, LabelTable value) {
                stmt.bindLong(1, value.getId());
                // The label's getCuid value fills the uid column, and the read methods map uid
                // back into the same constructor position.
                stmt.bindLong(2, value.getCuid());
                if (value.getLabelName() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, value.getLabelName());
                }
                if (value.getLabelColor() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getLabelColor());
                }
                // show is stored as an integer, and the read methods read it back with getInt.
                stmt.bindLong(5, value.getShow());
                stmt.bindLong(6, value.getCreateTime());
                stmt.bindLong(7, value.getUpdateTime());
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every label row; user rows are untouched.
                final String _query = "delete from label";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches on id only; an unknown id deletes nothing and raises no error.
                final String _query = "delete from label where id = ?";
                return _query;
            }
        };
    }

    @Override
    public long insertUser(UserTable user) {
        __db.beginTransaction();
        try {
            // A failure before setTransactionSuccessful makes endTransaction roll the insert back.
            // The returned value is the row id of the written row.
            long _result = __insertionAdapterOfUserTable.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<UserModel> queryAllUsers() {
        // No placeholders are used, so the query is acquired with an argument count of 0.
        final String _sql = "select id,cuid from user";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCuid = _cursor.getColumnIndexOrThrow("cuid");
            final List<UserModel> _result = new ArrayList<UserModel>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final UserModel _item;
                final long _tmpId;
                // User ids are read as long here, while label ids below are read with getInt.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCuid;
                _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
                // A NULL cuid reaches UserModel as null.
                _item = new UserModel(_tmpId,_tmpCuid);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(LabelTable label) {
        __db.beginTransaction();
        try {
            // Same transaction pattern as insertUser. The returned row id is that of the label
            // row.
            long _result = __insertionAdapterOfLabelTable.insertAndReturnId(label);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        // The statement is acquired before the transaction and released in finally after
        // endTransaction, so the shared statement is always returned.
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
    public void deleteById(int id) {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // The id is bound again on each call because the compiled statement is shared between
            // calls.
            _stmt.bindLong(_argIndex, id);
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteById.release(_stmt);
        }
    }

    @Override
    public List<LabelTable> getAll() {
        final String _sql = "select * from label";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            // The uid column value is what ends up in the label's cuid field.
            final int _cursorIndexOfCuid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("label_name");
            final int _cursorIndexOfLabelColor = _cursor.getColumnIndexOrThrow("label_color");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // An empty label table gives an empty list, never null.
            final List<LabelTable> _result = new ArrayList<LabelTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LabelTable _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpCuid;
                _tmpCuid = _cursor.getLong(_cursorIndexOfCuid);
                final String _tmpLabelName;
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                final String _tmpLabelColor;
                _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
                final int _tmpShow;
                _tmpShow = _cursor.getInt(_cursorIndexOfShow);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                // The constructor order is id, uid, name, color, show, create time, update time,
                // which matches the order of the columns bound in the label insert.
                _item = new LabelTable(_tmpId,_tmpCuid,_tmpLabelName,_tmpLabelColor,_tmpShow,_tmpCreateTime,_tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public List<LabelTable> getList() {
        // Same SQL and mapping as getAll, so both return identical lists.
        final String _sql = "select * from label";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCuid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("label_name");
            final int _cursorIndexOfLabelColor = _cursor.getColumnIndexOrThrow("label_color");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            final List<LabelTable> _result = new ArrayList<LabelTable>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final LabelTable _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpCuid;
                _tmpCuid = _cursor.getLong(_cursorIndexOfCuid);
                final String _tmpLabelName;
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                final String _tmpLabelColor;
                _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
                final int _tmpShow;
                _tmpShow = _cursor.getInt(_cursorIndexOfShow);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _item = new LabelTable(_tmpId,_tmpCuid,_tmpLabelName,_tmpLabelColor,_tmpShow,_tmpCreateTime,_tmpUpdateTime);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public LabelTable findById(int id) {
        final String _sql = "select * from label where id = ?";
        // One placeholder, bound with the requested id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfCuid = _cursor.getColumnIndexOrThrow("uid");
            final int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("label_name");
            final int _cursorIndexOfLabelColor = _cursor.getColumnIndexOrThrow("label_color");
            final int _cursorIndexOfShow = _cursor.getColumnIndexOrThrow("show");
            final int _cursorIndexOfCreateTime = _cursor.getColumnIndexOrThrow("create_time");
            final int _cursorIndexOfUpdateTime = _cursor.getColumnIndexOrThrow("update_time");
            // No row with this id gives null.
            final LabelTable _result;
            // moveToFirst reads only the first row returned; any further rows are ignored.
            if(_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpCuid;
                _tmpCuid = _cursor.getLong(_cursorIndexOfCuid);
                final String _tmpLabelName;
                _tmpLabelName = _cursor.getString(_cursorIndexOfLabelName);
                final String _tmpLabelColor;
                _tmpLabelColor = _cursor.getString(_cursorIndexOfLabelColor);
                final int _tmpShow;
                _tmpShow = _cursor.getInt(_cursorIndexOfShow);
                final long _tmpCreateTime;
                _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                final long _tmpUpdateTime;
                _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                _result = new LabelTable(_tmpId,_tmpCuid,_tmpLabelName,_tmpLabelColor,_tmpShow,_tmpCreateTime,_tmpUpdateTime);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even when the row is missing or the
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
