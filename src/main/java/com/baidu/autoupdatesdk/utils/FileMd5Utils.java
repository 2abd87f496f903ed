/*
 * Computes a file's MD5 by streaming it in 1024-byte chunks and returns 32 lowercase hex digits.
 * It returns null if the path is not a regular file or if reading fails.
 */
package com.baidu.autoupdatesdk.utils;

import java.io.File;
import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.MessageDigest;

public class FileMd5Utils
{
	/**
	 * 获取文件的md5码
	 * 
	 * @param path
	 *            文件路径
	 * @return String
	 */
	public static String getFileMd5(String path)
	{
		File updateFile = new File(path);
		if (!updateFile.isFile())
		{
			return null;
		}

		byte[] buffer = new byte[1024];
		MessageDigest digest;
		try
		{
			digest = MessageDigest.getInstance("MD5");
			FileInputStream in = new FileInputStream(updateFile);
			try
			{
				int len;
				while ((len = in.read(buffer, 0, 1024)) != -1)
				{
					digest.update(buffer, 0, len);
				}
			}
			finally
			{
				in.close();
			}
		}
		catch (Exception e)
		{
			Logger.error(e.getMessage());
			return null;
		}

		// BigInteger drops leading zero digits, so they are restored here: a digest whose first
		// byte is 0x0a prints 31 digits and gets one "0" prepended.
		BigInteger bigInt = new BigInteger(1, digest.digest());
		String result = bigInt.toString(16);
		int gap = 32 - result.length();
		if (gap > 0)
		{
			String zeros = "00000000000000000000000000000000";
			result = zeros.substring(0, gap) + result;
		}

		return result;
	}
}
