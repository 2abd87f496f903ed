// Stands in for the update SDK's entry point BDAutoUpdateSDK (not served) and its update server:
// the latest version code is read from a local setting (none set: no update) and compared with
// the installed one.
package com.baidu.autoupdatesdk;

import android.app.Activity;
import android.content.Context;

import com.baidu.autoupdatesdk.utils.AppInfoUtils;

public class BDAutoUpdateSDK {

    /** The settings file and key that hold the latest version code. */
    public static final String PREFS_NAME = "autoupdatesdk";
    public static final String KEY_LATEST_VERSION_CODE = "latestVersionCode";

    /**
     * Checks for an update and answers the callback. byUser says the user asked for the check;
     * the local check answers the same either way.
     */
    public static void uiUpdateAction(Activity activity, UICheckUpdateCallback callback, boolean byUser) {
        int latest = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getInt(KEY_LATEST_VERSION_CODE, -1);
        if (latest > AppInfoUtils.getVersionCode(activity)) {
            callback.onUpdateFound(latest);
        } else {
            callback.onNoUpdateFound();
        }
    }
}
