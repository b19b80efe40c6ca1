package net.lanranor;

import android.content.Intent;
import android.support.v4.app.Fragment;

import java.util.function.BooleanSupplier;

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

	/**
	 * Runs the main looper until the condition holds, for work that another thread hands back.
	 */
	public static void await(BooleanSupplier condition) throws InterruptedException
	{
		for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean() && System.currentTimeMillis() < end; )
		{
			Thread.sleep(20);
			ShadowLooper.idleMainLooper();
		}
	}

	public static String title(BaseActivity activity)
	{
		return String.valueOf(activity.getSupportActionBar().getTitle());
	}
}
