/*
 * Only info messages reach the Android log; error and debug discard their input.
 */
package com.baidu.autoupdatesdk.utils;

import android.util.Log;

public class Logger
{
	public static void error(String msg)
	{
	}

	public static void debug(String msg)
	{
	}
	
	public static void info(String msg)
	{
		if (msg != null)
		{
			Log.i("BDAutoUpdateSDK", msg);
		}
	}
}
