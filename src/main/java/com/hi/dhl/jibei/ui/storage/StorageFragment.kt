/*
 * Storage page hosted in MainActivity and reached through an ARouter path, offering the same
 * backup and restore buttons as StorageActivity. initViews casts the host to MainActivity and
 * keeps it in mMainActivity. The restore flow later uses that reference as the dialog context, so
 * initViews must run before a restore can finish. onActivityReady wires the clicks: each one asks
 * for storage permission and stops with a long toast if it is refused. Otherwise it calls the view
 * model and reports the result with a toast. After a restore, a RestartDialog lets the user
 * relaunch the process through restartApp.
 */
package com.hi.dhl.jibei.ui.storage

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.hi.dhl.jibei.AppHelper
import com.hi.dhl.jibei.MainActivity
import com.hi.dhl.jibei.R
import com.hi.dhl.jibei.base.BaseToolBarFragment
import com.hi.dhl.jibei.databinding.StorageFragmentBinding
import com.hi.dhl.jibei.view.RestartDialog
import com.hi.dhl.jutils.ext.setOnLazyClick
import kotlinx.android.synthetic.main.storage_fragment.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Navigation that builds this exact path string, spelling included, reaches this fragment.
 */
@Route(path = "/jibei/fragment/storgaeFragment")
class StorageFragment : BaseToolBarFragment() {
    val mStorageViewModel by viewModel<StorageViewMolde>()
    /**
     * Assigned only in createView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mStoreFragmentBinding: StorageFragmentBinding
    lateinit var mMainActivity: MainActivity
    /**
     * Holds the back stack depth captured in initData and is reported by getPageMode. It stays 0
     * until initData runs.
     */
    private var savedBackStackCount = 0


    override fun createView(
        inflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        // Both inflater and container are force-unwrapped, so a null for either throws
        // NullPointerException. Passing false means inflate does not attach the view to container;
        // attaching is left to whoever receives the returned root.
        mStoreFragmentBinding =
            DataBindingUtil.inflate(inflater!!, R.layout.storage_fragment, container!!, false)
        return mStoreFragmentBinding.root
    }


    override fun getPageMode() = savedBackStackCount

    override fun initData() {
        savedBackStackCount = backStackCount
    }

    override fun onActivityReady() {
        mStorageSaveBtn.setOnLazyClick {
            // A false result ends the handler through the labelled return, so the view model is
            // never called without permission.
            requestStoragePermission {
                if (!it) {
                    Toast.makeText(
                        requireBaseActivity(),
                        R.string.no_storage_tips,
                        Toast.LENGTH_LONG
                    ).show()
                    return@requestStoragePermission
                }
                mStorageViewModel.backupData {
                    Toast.makeText(
                        requireBaseActivity(),
                        R.string.back_up_tips,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }

        mStorageRestoreBtn.setOnLazyClick {
            requestStoragePermission {
                if (!it) {
                    Toast.makeText(
                        requireBaseActivity(),
                        R.string.no_storage_tips,
                        Toast.LENGTH_LONG
                    ).show()
                    return@requestStoragePermission
                }
                mStorageViewModel.restoreData {
                    Toast.makeText(
                        requireBaseActivity(),
                        R.string.restore_data_success,
                        Toast.LENGTH_SHORT
                    ).show()
                    // mMainActivity is the same object that requireBaseActivity returned, already
                    // cast in initViews.
                    val dialog = RestartDialog(mMainActivity)
                    dialog.setOnRestartListener {
                        restartApp()
                    }
                    dialog.show()
                }
            }
        }
    }

    override fun initViews() {
        // Throws ClassCastException if any activity other than MainActivity hosts this fragment.
        mMainActivity = requireBaseActivity() as MainActivity
        val toolBar = requireView().findViewById<Toolbar>(R.id.toolbar)
        setToolbar(toolBar, R.drawable.title_left_arrows)
        onItemSelected(8)
        val toolbarTitle = requireView().findViewById<TextView>(R.id.toolbarTitle)
        setCenterView(toolbarTitle, R.string.storage_title)
    }

    override fun onResumeHook() {

    }

    /**
     * findItem yields null for an id that is not in the menu, and setting isVisible on it would
     * then throw, so home_menu must contain filters_arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.home_menu, menu)
        //隐藏展开筛选箭头
        menu.findItem(R.id.filters_arrow).isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The restart works the same way as in StorageActivity. MainActivity is scheduled one second
     * ahead through AlarmManager, using the application context from AppHelper, and then the
     * process exits with code 2 so that the alarm starts a new process.
     */
    fun restartApp() {
        val intent = Intent(context, MainActivity::class.java)
        val restartIntent = PendingIntent.getActivity(
            AppHelper.getAppContext().applicationContext, 0,
            intent, 0
        )
        val mgr =
            AppHelper.getAppContext().getSystemService(Context.ALARM_SERVICE) as AlarmManager
        mgr.set(
            AlarmManager.RTC,
            System.currentTimeMillis() + 1000,
            restartIntent
        ) // 1秒钟后重启应用
        System.exit(2)
    }

}
