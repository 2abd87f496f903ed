/*
 * Reads values from org.json objects and turns response bytes into JSON. In the getters, missing
 * keys and JSON null both become Java null. parseJson decodes the bytes with the given charset
 * before parsing.
 */
package com.baidu.autoupdatesdk.utils;

import java.io.UnsupportedEncodingException;
import java.text.NumberFormat;
import java.text.ParseException;

import com.baidu.autoupdatesdk.core.SdkLocale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtils
{
	public static Number getNumber(JSONObject json, String key)
	{
		Object object = json.opt(key);
		if (object == null)
		{
			return null;
		}
		if (JSONObject.NULL.equals(object))
		{
			return null;
		}
		try
		{
			// Parses the value's text with the SDK locale's number format, so both a numeric value
			// and a string such as "12" yield a Number. Unparsable text is logged and gives null.
			return NumberFormat.getInstance(SdkLocale.locale).parse(object.toString().trim());
		}
		catch (ParseException e)
		{
			Logger.error(e.getMessage());
		}

		return null;
	}

	public static String bytesToString(byte[] bytes, String encoding)
	{
		String s = null;
		try
		{
			if (bytes != null)
			{
				return new String(bytes, encoding);
			}
		}
		catch (UnsupportedEncodingException e)
		{
		}

		return s;
	}

	public static Object parseJson(byte[] bytes, String encoding) throws JSONException
	{
		if (bytes == null)
		{
			return null;
		}
		Object result = bytesToString(bytes, encoding);
		if (result != null)
		{
			String s = ((String) result).trim();
			result = s;
			// Only text starting with a brace or bracket is parsed, giving a JSONObject or
			// JSONArray; any other text comes back as the trimmed string.
			if (s.startsWith("{") || s.startsWith("["))
				result = new JSONTokener(s).nextValue();
		}

		return result;
	}

	public static String getString(JSONObject json, String key)
	{
		Object object = json.opt(key);
		if (object == null)
		{
			return null;
		}
		if (JSONObject.NULL.equals(object))
		{
			return null;
		}

		return object.toString();
	}
}
