/*
 * Reads one installed package's version and install location into a public AppInfo holder.
 * loadAppInfo fills the holder and returns the loader, so a caller can chain new
 * AppInfoLoader(context, name).loadAppInfo().appInfo.
 */
package com.baidu.autoupdatesdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

/**
 * 获取应用信息
 */
public class AppInfoLoader
{
	public AppInfo appInfo = new AppInfo();
	private Context context;
	private String packageName;
	
	public AppInfoLoader(Context context, String packageName)
	{
		this.context = context;
		this.packageName = packageName;
	}
	
	public AppInfoLoader loadAppInfo()
	{
		try
		{
			PackageManager packageManager = context.getPackageManager();
			// If the package is not installed, this throws before any field is set. AppInfo then
			// keeps its defaults: null names, version 0, an empty path and internal false.
			PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			appInfo.packageName = packageName;
			appInfo.versionName = packageInfo.versionName;
			appInfo.versionCode = packageInfo.versionCode;
			appInfo.sourcePath = packageInfo.applicationInfo.sourceDir;
			// Before API 8 there is no external-storage flag, so the location is inferred from
			// whether the APK path starts with the external storage path.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO)
			{
				if (packageInfo.applicationInfo.sourceDir.startsWith(Environment.getExternalStorageDirectory().getPath()))
				{
					appInfo.internal = false;
				} 
				else
				{
					appInfo.internal = true;
				}
			}
			else
			{
				appInfo.internal = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) == 0);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Logger.error(e.getMessage());
		}
		
		return this;
	}
	
	public static class AppInfo
	{
		public boolean internal;
		public String packageName;
		public String versionName;
		public int versionCode;
		public String sourcePath = "";
	}
}
