package com.hi.dhl.jibei.model.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.hi.dhl.jibei.model.data.UserModel;
import com.hi.dhl.jibei.model.local.table.UserTable;

import java.util.ArrayList;
import java.util.List;

public final class UserDaoImpl implements UserDao {
    private final RoomDatabase __db;

    private final EntityInsertionAdapter __insertionAdapterOfUserTable;

    public UserDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUserTable = new EntityInsertionAdapter<UserTable>(__db) {
            @Override
            public String createQuery() {
                // As with `time`, an id of 0 becomes NULL so SQLite picks a new rowid. A nonzero
                // id replaces that user row entirely.
                return "INSERT OR REPLACE INTO `user`(`id`,`cuid`,`uname`,`upwd`,`create_time`,`update_time`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UserTable value) {
                stmt.bindLong(1, value.getId());
                // Each nullable string is bound as SQL NULL when absent, because bindString does
                // not accept null.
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
                stmt.bindLong(5, value.getCreateTime());
                stmt.bindLong(6, value.getUpdateTime());
            }
        };
    }

    @Override
    public long insertUser(UserTable user) {
        // The insert commits only if insertAndReturnId returns. An exception skips
        // setTransactionSuccessful, so endTransaction rolls back.
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfUserTable.insertAndReturnId(user);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<UserModel> queryAllUsers() {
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
                // id is read as a long here, matching the long rowid that insertUser returns.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final String _tmpCuid;
                _tmpCuid = _cursor.getString(_cursorIndexOfCuid);
                _item = new UserModel(_tmpId,_tmpCuid);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Runs even if mapping throws, so the cursor is always closed and the query released.
            _cursor.close();
            _statement.release();
        }
    }
}
