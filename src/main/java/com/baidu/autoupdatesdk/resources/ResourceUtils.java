/*
 * Looks up Android resource IDs by name at run time: each public getter passes a fixed type such
 * as "color" or "layout" to getResourceId. That method asks the context's Resources for the
 * identifier inside the app's own package and logs any miss.
 */
package com.baidu.autoupdatesdk.resources;

import android.content.Context;

import com.baidu.autoupdatesdk.utils.Logger;

public final class ResourceUtils
{
	public static int getColor(Context _context, String _name)
	{
		return getResourceId(_context, _name, "color");
	}

	private static int getResourceId(Context _context, String _name, String type)
	{
		return checkResourceFound(_name, type, _context.getResources().getIdentifier(_name, type, _context.getPackageName()));
	}

	/**
	 * getIdentifier returns 0 when nothing matches. That 0 is logged and returned unchanged, so
	 * callers must check for it themselves.
	 */
	private static int checkResourceFound(String _name, String type, int _id)
	{
		if (_id == 0)
		{
			Logger.info("resource " + _name + ", type " + type + ", undefined.");
		}
		return _id;
	}

	public static int getDrawable(Context _context, String _name)
	{
		return getResourceId(_context, _name, "drawable");
	}

	public static final int getId(Context _context, String _name)
	{
		return getResourceId(_context, _name, "id");
	}

	public static int getLayout(Context _context, String _name)
	{
		return getResourceId(_context, _name, "layout");
	}

	public static int getString(Context _context, String _name)
	{
		return getResourceId(_context, _name, "string");
	}

	public static int getStyle(Context _context, String _name)
	{
		return getResourceId(_context, _name, "style");
	}
}
