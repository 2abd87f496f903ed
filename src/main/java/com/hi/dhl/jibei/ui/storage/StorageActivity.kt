/*
 * Standalone screen that backs up app data to a file, and restores it from that file, through
 * StorageViewMolde. initViews sets the toolbar and wires both buttons. Each click first asks for
 * storage permission and stops with a long toast if it is refused. A granted backup shows a short
 * toast once the view model invokes its callback. A granted restore shows a toast, then a
 * RestartDialog whose listener relaunches the process.
 */
package com.hi.dhl.jibei.ui.storage

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarActivity
import com.hi.dhl.jibei.view.RestartDialog
import com.hi.dhl.jutils.ext.setOnLazyClick
import kotlinx.android.synthetic.main.storage_fragment.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class StorageActivity : BaseToolBarActivity() {
    /**
     * Resolved lazily through Koin on first access; within this class that first access happens
     * inside a button click handler.
     */
    val mStorageViewModel by viewModel<StorageViewMolde>()
    override fun getContentViewId() = R.layout.storage_fragment

    override fun initViews() {
        val toolBar = findViewById<Toolbar>(R.id.toolbar)
        val title = getString(R.string.storage_title)
        setToolbar(toolBar, R.drawable.title_left_arrows, title)
        bindButtons()
    }

    override fun initData() {

    }


    fun bindButtons() {
        mStorageSaveBtn.setOnLazyClick {
            // The lambda receives the permission result; false ends the handler early through the
            // labelled return, so the view model is never called without permission.
            requestStoragePermission {
                if (!it) {
                    Toast.makeText(
                        this,
                        R.string.no_storage_tips,
                        Toast.LENGTH_LONG
                    ).show()
                    return@requestStoragePermission
                }
                mStorageViewModel.backupData {
                    Toast.makeText(this, R.string.back_up_tips, Toast.LENGTH_SHORT).show()
                }
            }

        }

        mStorageRestoreBtn.setOnLazyClick {
            requestStoragePermission {
                if (!it) {
                    Toast.makeText(
                        this,
                        R.string.no_storage_tips,
                        Toast.LENGTH_LONG
                    ).show()
                    return@requestStoragePermission
                }
                mStorageViewModel.restoreData {
                    Toast.makeText(
                        this@StorageActivity,
                        R.string.restore_data_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The dialog is built inside the restore callback, so it appears only after
                    // the view model invokes that callback.
                    val dialog = RestartDialog(this)
                    dialog.setOnRestartListener {
                        restartApp()
                    }
                    dialog.show()
                }
            }
        }
    }

    /**
     * AlarmManager schedules MainActivity to start one second from now, then the process ends with
     * exit code 2. The pending alarm is held by the system, so it still fires after this process
     * is gone and the app comes back as a new process.
     */
    fun restartApp() {
        val intent = Intent(this, MainActivity::class.java)
        // Request code 0 and flags 0 are used, so an existing PendingIntent that matches this
        // intent and code is reused rather than replaced.
        val restartIntent = PendingIntent.getActivity(
            applicationContext, 0,
            intent, 0
        )
        val mgr = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 1000,
            restartIntent
        ) // 1秒钟后重启应用
        System.exit(2)
    }
}
