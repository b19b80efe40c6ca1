package net.lanranor;

import android.content.Intent;
import android.support.v4.app.Fragment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import net.lanranor.framework.app.BaseActivity;

/**
 * Starts the launcher activity as the system does and reads what it shows.
 */
public class Screens
{
	public static BaseActivity start(String mode, String link)
	{
		Intent intent = new Intent(Intent.ACTION_MAIN);
		if (mode != null)
		{
			intent.putExtra(BaseActivity.EXTRA_MODE, mode).putExtra(BaseActivity.EXTRA_LINK, link);
		}
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	public static Fragment shown(BaseActivity activity)
	{
		ShadowLooper.idleMainLooper();
		return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
	}

	public static String title(BaseActivity activity)
	{
		return String.valueOf(activity.getSupportActionBar().getTitle());
	}
}
