package net.lanranor.framework.app.analytics;

import android.util.Log;

/**
 * Stand-in for the outside analytics service, which can't be had here: it logs each event.
 */
public class Analytics
{
	private static final String TAG = "Analytics";

	public static void sendPushEvent(String action, String message)
	{
		Log.i(TAG, "push " + action + ": " + message);
	}
}
