/*
 * Reports whether a package is installed: the PackageInfo lookup succeeding means yes, and a
 * NameNotFoundException means no.
 */
package com.hi.dhl.jutils

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
