/*
 * Exercises the storage screen's backup and restore. The first test backs up schedules,
 * categories, labels and time blocks, wipes the tables, restores, and checks that the rows come
 * back. The second plants a truncated backup file and checks that restoring it leaves the stored
 * labels as they were. The third shows the toast after a refused storage permission. allRows reads
 * all four repositories into one list, so a restore is checked by plain equality against a
 * snapshot taken before the backup.
 */
package com.hi.dhl.jibei.ui.storage

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.pm.PackageManager
import android.view.View
import app.logging.SdCardCache
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.Screens
import com.hi.dhl.jibei.addLabel
import com.hi.dhl.jibei.dao.CategoryRepository
import com.hi.dhl.jibei.dao.LabelRepository
import com.hi.dhl.jibei.dao.ScheduleRepository
import com.hi.dhl.jibei.dao.TimeBlockRepository
import com.hi.dhl.jibei.koin
import com.hi.dhl.jibei.model.data.CategoryModel
import com.hi.dhl.jibei.model.data.ScheduleModel
import com.hi.dhl.jibei.noon
import com.hi.dhl.jibei.offMain
import com.hi.dhl.jibei.storeBlocks
import com.hi.dhl.jibei.view.RestartDialog
import com.hi.dhl.jibei.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StorageTest {
    @get:Rule val screens = Screens()

    /**
     * Lists compare element by element, so the restored rows must match in order and in every
     * field, ids included.
     */
    private fun allRows() = offMain {
        listOf(koin<ScheduleRepository>().getSchedules(), koin<CategoryRepository>().getAll(),
            koin<LabelRepository>().getAll(), koin<TimeBlockRepository>().getAllTimeBlocks())
    }

    @Test
    fun backupThenRestoreBringsTheSameRowsBack() {
        // Granting the permission up front lets the buttons act without a request; the third test
        // covers the request path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE)
        storeBlocks(addLabel("读书", "#FF0000").lableId, "1,2")
        offMain {
            koin<CategoryRepository>().save(CategoryModel(sortName = "工作", createTime = 1, updateTime = 1))
            koin<ScheduleRepository>().addSchedule(ScheduleModel(title = "写报告", note = "周五", expireTime = noon(),
                categoryId = 1, createTime = 1, updateTime = 1))
        }
        val before = allRows()
        val activity = screens.open(StorageActivity::class.java).get()

        activity.findViewById<View>(R.id.mStorageSaveBtn).performClick()
        // The backup runs in the background and ends with this toast, so the tables are wiped only
        // after it has been written.
        waitFor { ShadowToast.getTextOfLatestToast() == "数据已备份" }
        // after the backup the data is lost and another label is made
        offMain {
            koin<ScheduleRepository>().deleteAll(); koin<CategoryRepository>().deleteAll()
            koin<LabelRepository>().deleteAll(); koin<TimeBlockRepository>().deleteAll()
        }
        // This label is absent from the snapshot. The equality below therefore fails if the
        // restore merges into the current data instead of replacing it.
        addLabel("跑步", "#00FF00")

        activity.findViewById<View>(R.id.mStorageRestoreBtn).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "数据已恢复" }
        assertEquals(before, allRows())
        // the restart dialog is offered; its button ends the process (System.exit), so it is not pressed
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is RestartDialog && dialog.isShowing)
    }

    @Test
    fun brokenBackupLeavesTheDataAsItWas() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE)
        addLabel("读书", "#FF0000")
        // The backup file is overwritten with JSON cut off after the opening of the schedule
        // array, so it cannot be parsed.
        SdCardCache.writeLine(StorageViewMolde.KEY_BACKUP_FILE, "{\"scheduleData\":[", false)
        val activity = screens.open(StorageActivity::class.java).get()
        activity.findViewById<View>(R.id.mStorageRestoreBtn).performClick()
        addLabel("跑步", "#00FF00")  // runs after the restore, on the same background thread
        // Both labels remain in order: the failed restore removed nothing, and the label added
        // afterwards was stored as usual.
        assertEquals(listOf("读书", "跑步"), offMain { koin<LabelRepository>().getAll() }.map { it.labelName })
    }

    @Test
    fun refusedStoragePermissionShowsTheToast() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(WRITE_EXTERNAL_STORAGE)
        val activity = screens.open(StorageActivity::class.java).get()
        activity.findViewById<View>(R.id.mStorageSaveBtn).performClick()
        // The denied permission makes the save button request it, and the shadow records that
        // request.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(WRITE_EXTERNAL_STORAGE), request.requestedPermissions.toList())
        // The request is recorded but never answered, so the test delivers the refusal to the
        // activity itself.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("没有存储权限，无法备份或恢复数据", ShadowToast.getTextOfLatestToast())
    }
}
