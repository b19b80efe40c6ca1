/*
 * Keeps the running Application in a static field so that code without a Context can reach
 * resources, reads the main colour once, and gives the event slugs from string resources. Every
 * static getter needs onCreate to have run first.
 */
package net.lanranor;

import android.app.Application;
import android.support.v4.content.ContextCompat;

/**
 * Holds the event settings and the context that the static helpers use.
 */
public class AppgradeApplication extends Application
{
	public static int mainColor;

	private static AppgradeApplication sInstance;

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Set before anything else in onCreate, since the colour lookup and every static helper go
		// through this instance.
		sInstance = this;
		mainColor = ContextCompat.getColor(this, R.color.main_color);
	}

	public static AppgradeApplication getInstance()
	{
		return sInstance;
	}

	public static String getCurrentEventSlug()
	{
		return sInstance.getString(R.string.event_slug);
	}

	public static String getLogoutEventSlug()
	{
		return sInstance.getString(R.string.logout_event_slug);
	}
}
