/*
 * Creates, opens and checks a version 2 SQLite database with five tables (label, user, time,
 * category and schedule) and hands out one DAO per table. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks build the tables on first creation, drop them on a destructive rebuild,
 * and compare the live schema with the expected one. When a database is opened, onOpen stores it
 * and starts the invalidation tracker, which watches the same five tables. clearAllTables empties
 * them, and each DAO getter builds its DAO on first use and returns that same instance afterwards.
 */
package com.hi.dhl.jibei.model.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.hi.dhl.jibei.model.local.dao.CategoryDao;
import com.hi.dhl.jibei.model.local.dao.CategoryDaoImpl;
import com.hi.dhl.jibei.model.local.dao.LabelDao;
import com.hi.dhl.jibei.model.local.dao.LabelDaoImpl;
import com.hi.dhl.jibei.model.local.dao.ScheduleDao;
import com.hi.dhl.jibei.model.local.dao.ScheduleDaoImpl;
import com.hi.dhl.jibei.model.local.dao.TimeDao;
import com.hi.dhl.jibei.model.local.dao.TimeDaoImpl;
import com.hi.dhl.jibei.model.local.dao.UserDao;
import com.hi.dhl.jibei.model.local.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * What Room.databaseBuilder(..).build() loads for AppDataBase (by the name AppDataBase_Impl). The
 * schema is that of the entities in model/local/table, with the column types the 1 to 2 migration
 * in di/AppModule.kt creates, so a migrated database passes onValidateSchema.
 */
public final class AppDataBase_Impl extends AppDataBase {
    /**
     * Each DAO field stays null until first use. It is volatile so that the unlocked first check
     * in its getter sees a fully built object.
     */
    private volatile LabelDao _labelDao;

    private volatile UserDao _userDao;

    private volatile TimeDao _timeDao;

    private volatile CategoryDao _categoryDao;

    private volatile ScheduleDao _scheduleDao;

    /**
     * Room calls this while setting up the database. The delegate's version 2 and the identity
     * hash together decide whether an existing file is accepted, migrated or rebuilt.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The identity hash (stored in room_master_table, passed last) marks this schema: a schema
        // change needs a new one, or an existing database fails to open.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // AUTOINCREMENT keeps ids from being reused, so a deleted row's id is never handed
                // out again, even after clearAllTables.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `label_name` TEXT, `label_color` TEXT, `show` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
                // Index names and columns here must match those listed in onValidateSchema, or the
                // next open fails validation.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_label_uid` ON `label` (`uid`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cuid` TEXT, `uname` TEXT, `upwd` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label_id` INTEGER NOT NULL, `time_block` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `templte` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_time_label_id` ON `time` (`label_id`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort_name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
                // category and schedule each get an extra index on their primary key id, and
                // onValidateSchema expects it. A migrated database therefore needs this index as
                // well.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_category_id` ON `category` (`id`)");
                // Every schedule column is NOT NULL, including the TEXT columns title and note.
                // Validation checks this flag column by column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `schedule` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `reminder_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `show_reminder` INTEGER NOT NULL, `show_day` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_schedule_id` ON `schedule` (`id`)");
                // room_master_table holds the schema identity that later opens compare against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b4b60aacef06d7298d8bff66015fc6d5')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // The tables are dropped, not emptied, and afterwards each registered callback
                // hears of the destructive migration.
                _db.execSQL("DROP TABLE IF EXISTS `label`");
                _db.execSQL("DROP TABLE IF EXISTS `user`");
                _db.execSQL("DROP TABLE IF EXISTS `time`");
                _db.execSQL("DROP TABLE IF EXISTS `category`");
                _db.execSQL("DROP TABLE IF EXISTS `schedule`");
                // The callback list is null-checked here and in onCreate and onOpen. Callbacks run
                // in the order they are stored.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // This runs after the tables exist, so a callback already has the full schema to
                // work with.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The database is stored and the tracker initialised before callbacks run, so
                // queries and observers set up by a callback already work.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Room's FTS sync triggers are dropped before any migration runs. This schema
                // declares no FTS tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(7);
                _columnsLabel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put("label_name", new TableInfo.Column("label_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put("label_color", new TableInfo.Column("label_color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put("show", new TableInfo.Column("show", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(1);
                // The false argument marks the index as non-unique. Uniqueness, name and column
                // list are all part of the comparison.
                _indicesLabel.add(new TableInfo.Index("index_label_uid", false, Arrays.asList("uid")));
                final TableInfo _infoLabel = new TableInfo("label", _columnsLabel, _foreignKeysLabel, _indicesLabel);
                // TableInfo.read takes the live columns, foreign keys and indices from the open
                // database, and equals compares them against the expected set.
                final TableInfo _existingLabel = TableInfo.read(_db, "label");
                // For example, a migration that made label_name TEXT NOT NULL would differ in the
                // notNull flag and fail here, even though the column exists.
                if (! _infoLabel.equals(_existingLabel)) {
                    return new RoomOpenHelper.ValidationResult(false, "label(com.hi.dhl.jibei.model.local.table.LabelTable).\n"
                            + " Expected:\n" + _infoLabel + "\n"
                            + " Found:\n" + _existingLabel);
                }
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(6);
                _columnsUser.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("cuid", new TableInfo.Column("cuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("uname", new TableInfo.Column("uname", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("upwd", new TableInfo.Column("upwd", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
                // user has no indices and no foreign keys, so an extra index added to the live
                // table would cause a mismatch.
                final TableInfo _existingUser = TableInfo.read(_db, "user");
                if (! _infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "user(com.hi.dhl.jibei.model.local.table.UserTable).\n"
                            + " Expected:\n" + _infoUser + "\n"
                            + " Found:\n" + _existingUser);
                }
                final HashMap<String, TableInfo.Column> _columnsTime = new HashMap<String, TableInfo.Column>(6);
                _columnsTime.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTime.put("label_id", new TableInfo.Column("label_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTime.put("time_block", new TableInfo.Column("time_block", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTime.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTime.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTime.put("templte", new TableInfo.Column("templte", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTime = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTime = new HashSet<TableInfo.Index>(1);
                _indicesTime.add(new TableInfo.Index("index_time_label_id", false, Arrays.asList("label_id")));
                final TableInfo _infoTime = new TableInfo("time", _columnsTime, _foreignKeysTime, _indicesTime);
                // time must have index_time_label_id on label_id and nothing else.
                final TableInfo _existingTime = TableInfo.read(_db, "time");
                if (! _infoTime.equals(_existingTime)) {
                    return new RoomOpenHelper.ValidationResult(false, "time(com.hi.dhl.jibei.model.local.table.TimeTable).\n"
                            + " Expected:\n" + _infoTime + "\n"
                            + " Found:\n" + _existingTime);
                }
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(4);
                _columnsCategory.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("sort_name", new TableInfo.Column("sort_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(1);
                _indicesCategory.add(new TableInfo.Index("index_category_id", false, Arrays.asList("id")));
                final TableInfo _infoCategory = new TableInfo("category", _columnsCategory, _foreignKeysCategory, _indicesCategory);
                // category requires sort_name NOT NULL, and it is the only TEXT column of the five
                // tables, apart from schedule's, that is required.
                final TableInfo _existingCategory = TableInfo.read(_db, "category");
                if (! _infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, "category(com.hi.dhl.jibei.model.local.table.CategoryTable).\n"
                            + " Expected:\n" + _infoCategory + "\n"
                            + " Found:\n" + _existingCategory);
                }
                final HashMap<String, TableInfo.Column> _columnsSchedule = new HashMap<String, TableInfo.Column>(11);
                _columnsSchedule.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("note", new TableInfo.Column("note", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("reminder_time", new TableInfo.Column("reminder_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("expire_time", new TableInfo.Column("expire_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("show_reminder", new TableInfo.Column("show_reminder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("show_day", new TableInfo.Column("show_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("create_time", new TableInfo.Column("create_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSchedule.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSchedule = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSchedule = new HashSet<TableInfo.Index>(1);
                _indicesSchedule.add(new TableInfo.Index("index_schedule_id", false, Arrays.asList("id")));
                final TableInfo _infoSchedule = new TableInfo("schedule", _columnsSchedule, _foreignKeysSchedule, _indicesSchedule);
                // schedule is checked last. A mismatch in any earlier table returns before this
                // point.
                final TableInfo _existingSchedule = TableInfo.read(_db, "schedule");
                if (! _infoSchedule.equals(_existingSchedule)) {
                    return new RoomOpenHelper.ValidationResult(false, "schedule(com.hi.dhl.jibei.model.local.table.ScheduleTable).\n"
                            + " Expected:\n" + _infoSchedule + "\n"
                            + " Found:\n" + _existingSchedule);
                }
                // Reached only when all five tables match.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b4b60aacef06d7298d8bff66015fc6d5");
        // The helper opens the file named in the configuration and reports lifecycle events to
        // _openCallback.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configuration's factory decides which SQLite implementation backs the helper.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "label","user","time","category","schedule");
    }

    @Override
    public void clearAllTables() {
        // Refuses to run on the main thread unless main-thread queries were allowed, because the
        // deletes and VACUUM below block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            // The rows are deleted inside one transaction, so either all five tables are emptied
            // or, on failure, none are.
            _db.execSQL("DELETE FROM `label`");
            _db.execSQL("DELETE FROM `user`");
            _db.execSQL("DELETE FROM `time`");
            _db.execSQL("DELETE FROM `category`");
            _db.execSQL("DELETE FROM `schedule`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure and rolls back if setTransactionSuccessful
            // was not reached.
            super.endTransaction();
            // A full WAL checkpoint writes the log back into the main file before VACUUM shrinks
            // it.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public LabelDao labelDao() {
        // This is double-checked lazy creation. The fast path skips the lock once the DAO exists,
        // and the second check inside the lock stops two threads from both creating one. All five
        // getters use this pattern and lock on the database object.
        if (_labelDao != null) {
            return _labelDao;
        } else {
            synchronized(this) {
                if(_labelDao == null) {
                    _labelDao = new LabelDaoImpl(this);
                }
                return _labelDao;
            }
        }
    }

    @Override
    public UserDao userDao() {
        if (_userDao != null) {
            return _userDao;
        } else {
            synchronized(this) {
                if(_userDao == null) {
                    _userDao = new UserDaoImpl(this);
                }
                return _userDao;
            }
        }
    }

    @Override
    public TimeDao timeDao() {
        if (_timeDao != null) {
            return _timeDao;
        } else {
            synchronized(this) {
                if(_timeDao == null) {
                    _timeDao = new TimeDaoImpl(this);
                }
                return _timeDao;
            }
        }
    }

    @Override
    public CategoryDao categoryDao() {
        if (_categoryDao != null) {
            return _categoryDao;
        } else {
            synchronized(this) {
                if(_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
                return _categoryDao;
            }
        }
    }

    @Override
    public ScheduleDao scheduleDao() {
        if (_scheduleDao != null) {
            return _scheduleDao;
        } else {
            synchronized(this) {
                if(_scheduleDao == null) {
                    _scheduleDao = new ScheduleDaoImpl(this);
                }
                return _scheduleDao;
            }
        }
    }
}
