// Stands in for the update SDK's check callback (not served): told what the update check found.
package com.baidu.autoupdatesdk;

public interface UICheckUpdateCallback {

    /** A version newer than the installed one is known. */
    void onUpdateFound(int latestVersionCode);

    /** The installed version is the latest one known, or no latest version is known. */
    void onNoUpdateFound();
}
