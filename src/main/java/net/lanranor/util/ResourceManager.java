package net.lanranor.util;

import android.content.res.Resources;
import android.support.v4.content.ContextCompat;

import net.lanranor.AppgradeApplication;

/**
 * Reads the app's strings, settings and colours; the event slug fills a string's format argument.
 */
public class ResourceManager
{
	public static String getString(int id)
	{
		return AppgradeApplication.getInstance().getString(id);
	}

	public static String getString(int id, String slug)
	{
		return AppgradeApplication.getInstance().getString(id, slug);
	}

	/**
	 * The string resource of that name, or "" when there is none.
	 */
	public static String getString(String name, String slug)
	{
		int id = identifier(name, "string");
		return id == 0 ? "" : getString(id, slug);
	}

	public static boolean getFlag(String name)
	{
		int id = identifier(name, "bool");
		return id != 0 && resources().getBoolean(id);
	}

	public static int getColor(int id, String slug)
	{
		return ContextCompat.getColor(AppgradeApplication.getInstance(), id);
	}

	private static int identifier(String name, String type)
	{
		return resources().getIdentifier(name, type, AppgradeApplication.getInstance().getPackageName());
	}

	private static Resources resources()
	{
		return AppgradeApplication.getInstance().getResources();
	}
}
