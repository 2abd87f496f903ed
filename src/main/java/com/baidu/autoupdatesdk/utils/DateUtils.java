/*
 * Formats a date with the given pattern using Chinese locale symbols. An empty or null pattern
 * yields null instead of throwing.
 */
package com.baidu.autoupdatesdk.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils
{
	/**
	 * 将时间转换成指定格式的字符串
	 * 
	 * @param date
	 * @param pattern
	 * @return String
	 */
	public static String formatDate(Date date, String pattern)
	{
		if (TextUtils.isEmpty(pattern))
		{
			return null;
		}

		return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
	}
}
