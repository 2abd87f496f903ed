/*
 * Robolectric tests of the Room database and the repositories as the app's Koin modules build
 * them. The first test writes a label, a category, a schedule and time blocks, rebuilds Koin and
 * the database with reopen, and reads all of it back. The second writes a version-1 file by hand
 * and checks that Room migrates it on first use. The third checks how time-block queries split
 * rows by day range, template and label; day is the start and end of one fixed day, and blocks()
 * reads that day's template-0 blocks.
 */
package com.hi.dhl.jibei.model.local

import android.database.sqlite.SQLiteDatabase
import com.hi.dhl.jibei.dao.CategoryRepository
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.di.getAppModules
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.model.local.table.LabelTable
import com.hi.dhl.jibei.model.local.table.TimeTable
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jutils.DateFormatter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The repositories and the Room database as App's Koin modules build them. Room refuses the main
 * thread, so the calls run on another one, as the view models' background blocks do.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * day[0] is inclusive and day[1] exclusive: the third test counts a row at day[1] - 1 but not
     * one at day[1].
     */
    private val day = DateFormatter.getDayRange(2020, 3, 7)

    /** Closes the database and builds it again from the app's modules, as a new start of the app. */
    private fun reopen() {
        // Closing first releases the file; stopKoin then drops the old singletons, so startKoin
        // builds a new database and repositories over the same file.
        koin<AppDataBase>().close()
        stopKoin()
        startKoin { androidContext(app); modules(getAppModules()) }
    }

    private fun blocks() = offMain { koin<TimeBlockRepository>().getTimeBlockModels(day[0], day[1], 0) }
        .map { "${it.timebBlockNo}:${it.lableName}:${it.lableColor}:${it.isShowWord}" }

    @Test
    fun savedDataIsReadBackAfterReopening() {
        offMain {
            // insert returns the new row id as a Long; toInt() gives the labelId that TimeTable
            // takes.
            val labelId = koin<LabelRepository>().insert(LabelTable(cuid = 7, labelName = "Work",
                labelColor = "#FF0000", createTime = day[0], updateTime = day[0])).toInt()
            koin<CategoryRepository>().save(CategoryModel(sortName = "Home"))
            // single() fails unless exactly one category exists; its generated id links the
            // schedule to it.
            val categoryId = koin<CategoryRepository>().getAll().single().id
            // Due three days after the start of today, so it is read back with complete 0.
            koin<ScheduleRepository>().addSchedule(ScheduleModel(title = "Read", note = "chapter 3",
                expireTime = DateFormatter.getTodayRange()[0] + 86_400_000L * 3, categoryId = categoryId,
                createTime = day[0], updateTime = day[0]))
            assertTrue(koin<TimeBlockRepository>().saveTimeBlock(TimeTable(labelId = labelId,
                timeBlock = "4,5,6", createTime = day[0], updateTime = day[0], template = 0)))
        }
        reopen()
        val label = offMain { koin<LabelRepository>().getAll() }.single()
        // cuid comes back as 7L, so it is compared as a Long.
        assertEquals(listOf("Work", "#FF0000", 7L), listOf(label.labelName, label.labelColor, label.cuid))
        val schedule = offMain { koin<ScheduleRepository>().getSchedules() }.single()
        assertEquals(listOf("Read", "chapter 3", 0, "Home"),
            listOf(schedule.title, schedule.note, schedule.complete, schedule.categoryModel?.sortName))
        // One row with blocks 4,5,6 reads back as three models; only the middle block 5 has
        // isShowWord false.
        assertEquals(listOf("4:Work:#FF0000:true", "5:Work:#FF0000:false", "6:Work:#FF0000:true"), blocks())
    }

    @Test
    fun version1DatabaseOpensThroughTheMigration() {
        // Version 1 as the 1->2 migration implies: label without `show`, no category or schedule.
        val file = app.getDatabasePath("jibei").apply { parentFile!!.mkdirs() }
        // The file is written with plain SQLite before any repository call, so Room first opens it
        // at the query below.
        SQLiteDatabase.openOrCreateDatabase(file, null).apply {
            execSQL("CREATE TABLE `label` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `uid` INTEGER NOT NULL, `label_name` TEXT, `label_color` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
            execSQL("CREATE INDEX `index_label_uid` ON `label` (`uid`)")
            execSQL("CREATE TABLE `user` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cuid` TEXT, `uname` TEXT, `upwd` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL)")
            execSQL("CREATE TABLE `time` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `label_id` INTEGER NOT NULL, `time_block` TEXT, `create_time` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, `templte` INTEGER NOT NULL)")
            execSQL("CREATE INDEX `index_time_label_id` ON `time` (`label_id`)")
            // Room keeps its schema identity in this table, so the file carries one as a file Room
            // wrote would.
            execSQL("CREATE TABLE room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            execSQL("INSERT INTO room_master_table VALUES(42, 'version-1')")
            // Values in column order: id 3, uid 1, name, color, then day[0] bound for create and
            // update time.
            execSQL("INSERT INTO label VALUES(3, 1, 'Sleep', '#0000FF', ?, ?)", arrayOf(day[0], day[0]))
            // Time row 1 gives label 3 the blocks 0 and 1 under template 0, inside the day that
            // blocks() reads.
            execSQL("INSERT INTO time VALUES(1, 3, '0,1', ?, ?, 0)", arrayOf(day[0], day[0]))
            // Sets SQLite's user_version, which Room reads as the schema version it must migrate
            // from.
            version = 1
            close()
        }
        // This first query makes Room open the file and run its migrations.
        val label = offMain { koin<LabelRepository>().getAll() }.single()
        // The row written without a show column reads back with show 0.
        assertEquals(listOf(3, "Sleep", 0), listOf(label.id, label.labelName, label.show))
        assertEquals(listOf("0:Sleep:#0000FF:true", "1:Sleep:#0000FF:true"), blocks())
        offMain { koin<CategoryRepository>().save(CategoryModel(sortName = "Home")) }
        assertEquals(listOf("Home"), offMain { koin<CategoryRepository>().getAll() }.map { it.sortName })
    }

    @Test
    fun timeBlocksAreReadByDayRangeTemplateAndLabel() {
        val count = offMain {
            val labels = koin<LabelRepository>()
            val a = labels.insert(LabelTable(cuid = 1, labelName = "A", labelColor = "#1", createTime = 0, updateTime = 0)).toInt()
            val b = labels.insert(LabelTable(cuid = 2, labelName = "B", labelColor = "#2", createTime = 0, updateTime = 0)).toInt()
            val repo = koin<TimeBlockRepository>()
            fun save(label: Int, blocks: String, time: Long, template: Int) =
                repo.saveTimeBlock(TimeTable(labelId = label, timeBlock = blocks, createTime = time, updateTime = time, template = template))
            save(a, "10,11", day[0], 0)
            // day[1] - 1 is the last millisecond inside the range.
            save(a, "20", day[1] - 1, 0)
            save(a, "30", day[1], 0)          // the next day
            save(a, "40", day[0], 1)          // a day template
            save(b, "50,51,52,54", day[0], 0)
            save(99, "60", day[0], 0)         // a deleted label: its blocks are not shown
            // countTimeBlocks counts block numbers, not rows: A gets 10, 11 and 20 for 3, B gets
            // 4, and A under template 1 gets 1; getTimeBlockTables returns 4 rows, label 99's
            // among them.
            listOf(repo.countTimeBlocks(a, day[0], day[1], 0), repo.countTimeBlocks(b, day[0], day[1], 0),
                repo.countTimeBlocks(a, day[0], day[1], 1), repo.getTimeBlockTables(day[0], day[1], 0).size)
        }
        assertEquals(listOf(3, 4, 1, 4), count)
        // blocks() leaves out label 99's block 60, which the row count above kept; sorting keeps
        // the check free of row order. In 50,51,52,54 only 51 has isShowWord false.
        assertEquals(listOf("10:A:#1:true", "11:A:#1:true", "20:A:#1:true", "50:B:#2:true",
            "51:B:#2:false", "52:B:#2:true", "54:B:#2:true"), blocks().sorted())
    }
}
