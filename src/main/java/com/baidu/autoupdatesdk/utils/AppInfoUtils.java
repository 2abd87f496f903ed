/*
 * Static helpers that read facts about the running app and device: its icon, version, signing
 * certificate hash, cell tower ID and foreground state, plus size formatting and hex conversion.
 * getSignatureId chains the two private steps: getSignatureMd5 hashes the first signature to 32
 * lowercase hex digits, and toHashId folds part of that hash into a decimal string. Most lookups
 * catch their exceptions, log them and return a fallback such as null, 0 or -1 instead of
 * throwing.
 */
package com.baidu.autoupdatesdk.utils;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;

import com.baidu.autoupdatesdk.core.SdkLocale;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class AppInfoUtils
{
	/**
	 * 获取应用图标
	 * 
	 * @return Drawable
	 */
	public static Drawable getAppIcon(Context context)
	{
		PackageManager packageManager = context.getPackageManager();
		Drawable drawable = null;
		try
		{
			drawable = packageManager.getApplicationIcon(context.getPackageName());
		}
		catch (PackageManager.NameNotFoundException e)
		{
			Logger.error(e.getMessage());
		}

		return drawable;
	}

	/**
	 * 安装包大小
	 * 
	 * @return String
	 */
	public static String formatSize(long size)
	{
		// Divides by 1,048,576 and keeps two decimals, so 1572864 bytes gives "1.50MB".
		// String.format uses the default locale, so the decimal mark can differ.
		float size_f = size / (1024f * 1024);
		return String.format("%.2fMB", size_f);
	}

	/**
	 * 签名的md5值
	 * 
	 * @param pInfo
	 * @return String
	 */
	private static String getSignatureMd5(PackageInfo pInfo)
	{
		if (null == pInfo)
		{
			return null;
		}

		try
		{
			MessageDigest md = MessageDigest.getInstance("MD5");
			// Only the first signature is hashed, taken from its hex character form rather than
			// its raw bytes.
			md.update(pInfo.signatures[0].toCharsString().getBytes());

			byte[] hash = md.digest();
			final char[] hexChars = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

			StringBuilder sb = new StringBuilder(hash.length * 2);
			for (int i = 0; i < hash.length; i++)
			{
				// Each byte becomes two digits, high nibble first, so the result is always 32
				// characters with leading zeros kept.
				sb.append(hexChars[(hash[i] & 0xF0) >>> 4]);
				sb.append(hexChars[(hash[i] & 0x0F)]);
			}

			return sb.toString();
		}
		catch (NoSuchAlgorithmException e)
		{
			return null;
		}
	}

	/**
	 * 由md5第8至24位计算数字标识，无效时返回"-1"
	 * 
	 * @param md5
	 * @return String
	 */
	private static String toHashId(String md5)
	{
		String sign = "-1";
		// Anything shorter than 32 characters, including the null from a failed hash, yields "-1".
		if (md5 != null && md5.length() >= 32)
		{
			// Hex digits 8 to 23 are split into two 8-digit halves, j from the first and h from
			// the second. Their sum is masked to 32 bits; for example, halves ffffffff and
			// 00000001 give 4294967296, which masks to "0".
			String subMd5 = md5.substring(8, 24);
			long h = 0;
			long j = 0;

			for (int i = 0; i < 8; i++)
			{
				j = j * 16 + Integer.parseInt(subMd5.substring(i, i + 1), 16);
			}

			for (int i = 8; i < subMd5.length(); i++)
			{
				h = h * 16 + Integer.parseInt(subMd5.substring(i, i + 1), 16);
			}

			sign = String.valueOf(0xffffffffL & (h + j));
		}

		return sign;
	}

	/**
	 * 得到md5哈希值
	 * 
	 * @param context
	 * @return String
	 */
	public static String getSignatureId(Context context)
	{
		String hashId = null;
		try
		{
			PackageManager manager = context.getPackageManager();
			// GET_SIGNATURES is needed for pInfo.signatures to be filled.
			PackageInfo pInfo = manager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			hashId = getSignatureMd5(pInfo);
			hashId = toHashId(hashId);
		}
		catch (Exception e)
		{
			Logger.error(e.getMessage());
		}

		return hashId;
	}

	private static byte hexToByte(char hex)
	{
		return (byte) "0123456789ABCDEF".indexOf(hex);
	}

	public static byte[] hexToBytes(String in)
	{
		if (in == null)
		{
			return null;
		}

		if (in.equals(""))
		{
			return null;
		}

		in = in.toUpperCase(SdkLocale.locale);
		// An odd-length input drops its last character, so "A1F" gives the single byte 0xA1.
		int length = in.length() / 2;
		char[] hexChars = in.toCharArray();
		byte[] rel = new byte[length];
		for (int i = 0; i < length; i++)
		{
			int pos = i * 2;
			rel[i] = (byte) (hexToByte(hexChars[pos]) << 4 | hexToByte(hexChars[pos + 1]));
		}

		return rel;
	}

	/**
	 * 换取cellid
	 * 
	 * @param context
	 * @return int
	 */
	public static int getCellId(Context context)
	{
		// Returns 0 when the location is null or of neither type, or when the lookup throws.
		int cellId = 0;
		try
		{
			TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			CellLocation cl = mTelephonyManager.getCellLocation();
			if (cl instanceof CdmaCellLocation)
			{
				cellId = ((CdmaCellLocation) cl).getBaseStationId();
			}
			else if (cl instanceof GsmCellLocation)
			{
				cellId = ((GsmCellLocation) cl).getCid();
			}
		}
		catch (Exception e)
		{
			Logger.error(e.getMessage());
		}

		return cellId;
	}

	/**
	 * 获取应用程序版本号
	 * 
	 * @param context
	 * @return int
	 */
	public static int getVersionCode(Context context)
	{
		PackageManager manager = context.getPackageManager();
		// Stays -1 if the lookup throws.
		int versionCode = -1;
		try
		{
			versionCode = manager.getPackageInfo(context.getPackageName(), 0).versionCode;
		}
		catch (Exception e)
		{
			Logger.error(e.getMessage());
		}

		return versionCode;
	}

	/**
	 * 获取应用程序版本名称
	 * 
	 * @param context
	 * @return String
	 */
	public static String getVersionName(Context context)
	{
		PackageManager manager = context.getPackageManager();
		String versionName = null;
		try
		{
			versionName = manager.getPackageInfo(context.getPackageName(), 0).versionName;
		}
		catch (Exception e)
		{
			Logger.error(e.getMessage());
		}

		return versionName;
	}

	/**
	 * 判断app在前台还是后台
	 * 
	 * @param context
	 * @return boolean
	 */
	public static boolean isAppInForeground(Context context)
	{
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		// True when any process at foreground importance lists this app's package among the
		// packages it hosts.
		for (RunningAppProcessInfo process : processes)
		{
			if (process.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
			{
				for (String activeProcess : process.pkgList)
				{
					if (context.getPackageName().equals(activeProcess))
					{
						return true;
					}
				}
			}
		}

		return false;
	}
}
