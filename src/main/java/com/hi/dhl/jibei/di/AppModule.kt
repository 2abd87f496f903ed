/*
 * Builds the app's Koin dependency graph: a Room database with a migration from version 1 to 2,
 * DAOs and a DaoProvider taken from that database, repositories built on the provider, a Retrofit
 * service, and view models that receive the repositories. Every definition except the view models
 * is a single, so Koin creates it on first request and then shares it. Koin resolves get() when a
 * definition is first built, so a module can use types declared in another as long as all of them
 * are loaded together.
 */
package com.hi.dhl.jibei.di

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.config.AppConfig
import com.hi.dhl.jibei.dao.CategoryRepository
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.dao.ScheduleLauncher
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.config.marker.Marker
import com.hi.dhl.jibei.model.local.AppDataBase
import com.hi.dhl.jibei.model.local.DaoProvider
import com.hi.dhl.jibei.ui.count.EventCountViewModel
import com.hi.dhl.jibei.ui.home.TimeBlockViewModel
import com.hi.dhl.jibei.ui.label.LabelViewModel
import com.hi.dhl.jibei.ui.schedule.ScheduleViewMolde
import com.hi.dhl.jibei.ui.storage.StorageViewMolde
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * viewModel keeps one view model per activity or fragment that asks for it (in its ViewModelStore).
 * The repositories passed in are singletons, so all view models share them.
 */
private val viewModelModule = module {
    viewModel {
        TimeBlockViewModel(get<TimeBlockRepository>())
    }
    viewModel{
        LabelViewModel(get<LabelRepository>())
    }

    viewModel{
        EventCountViewModel(get<TimeBlockRepository>(),get<LabelRepository>())
    }

    viewModel{
        ScheduleViewMolde(get<ScheduleRepository>(),get<CategoryRepository>())
    }

    viewModel{
        StorageViewMolde(get<ScheduleRepository>(),get<CategoryRepository>(),get<LabelRepository>(),get<TimeBlockRepository>())
    }
}

private val networkModule = module {
    single {
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }
    // Built from the single Retrofit instance defined above, so both share it.
    single {
        get<Retrofit>().create(Marker::class.java)
    }
}

private val localModule = module {
    single {
        // Debuggable builds force write-ahead logging; other builds use AUTOMATIC, which lets Room
        // choose the journal mode for the device.
        val journalMode = if (AppHelper.instance.isDebuggable()) RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING
        else RoomDatabase.JournalMode.AUTOMATIC
        // The database file is named after AppConfig.INSTANCE.appName, so changing that value
        // opens a different, empty database.
        Room.databaseBuilder(
            androidApplication(),
            AppDataBase::class.java,
            AppConfig.INSTANCE.appName
        ).setJournalMode(journalMode)
            .addMigrations(object : Migration(1, 2) {
                // Runs when a database stored at version 1 is opened with schema version 2; new
                // installs create their tables from the entities instead. Room then checks the
                // resulting tables against the entity definitions, so the column names, types and
                // NOT NULL flags here must match them.
                override fun migrate(database: SupportSQLiteDatabase) {
                    // SQLite rejects a NOT NULL column added without a default value
                    database.execSQL("ALTER TABLE label  ADD COLUMN show  INTEGER  NOT NULL DEFAULT 0")
                    // IF NOT EXISTS leaves an existing category table as it is.
                    database.execSQL("CREATE TABLE IF NOT EXISTS  category (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `sort_name` TEXT NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
                    database.execSQL("CREATE  INDEX `index_category_id` ON  category  (`id`)")
                    database.execSQL("CREATE TABLE IF NOT EXISTS  schedule (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `note` TEXT NOT NULL, `reminder_time` INTEGER NOT NULL, `expire_time` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `show_reminder` INTEGER NOT NULL, `show_day` INTEGER NOT NULL, `category_id` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
                    database.execSQL("CREATE  INDEX `index_schedule_id` ON  schedule  (`id`)")
                }
            })
            .build()
    }
    // Each DAO comes from the one shared AppDataBase and is itself a single, so every injection
    // gets the same DAO instance.
    single { get<AppDataBase>().labelDao() }
    single { get<AppDataBase>().timeDao() }
    single { get<AppDataBase>().userDao() }
    single { get<AppDataBase>().categoryDao() }
    single { get<AppDataBase>().scheduleDao() }
    // DaoProvider receives the database itself, not the DAO singles above.
    single { DaoProvider(get<AppDataBase>()) }
}

private val repositoryModule = module {
    single{
        // Every repository uses the same DaoProvider single and is a single too, so view models
        // that ask for the same repository share one instance.
        TimeBlockRepository(get<DaoProvider>())
    }
    single{
        LabelRepository(get<DaoProvider>())
    }
    single{
        CategoryRepository(get<DaoProvider>())
    }
    single{
        ScheduleRepository(get<DaoProvider>())
    }
    single{
        ScheduleLauncher()
    }
}

/**
 * getAppModules returns this same list instance on every call.
 */
private val appModules = listOf(viewModelModule, networkModule,localModule,repositoryModule)
fun getAppModules() = appModules
