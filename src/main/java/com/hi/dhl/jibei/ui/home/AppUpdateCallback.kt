package com.hi.dhl.jibei.ui.home

import android.widget.Toast
import com.baidu.autoupdatesdk.UICheckUpdateCallback
import com.hi.dhl.jibei.AppHelper

/**
 * Tells the user in a toast what the update check of the nvUpdate menu item found.
 */
class AppUpdateCallback : UICheckUpdateCallback {

    override fun onUpdateFound(latestVersionCode: Int) {
        Toast.makeText(AppHelper.getAppContext(), "发现新版本（版本号 $latestVersionCode）", Toast.LENGTH_SHORT).show()
    }

    override fun onNoUpdateFound() {
        Toast.makeText(AppHelper.getAppContext(), "已是最新版本", Toast.LENGTH_SHORT).show()
    }
}
