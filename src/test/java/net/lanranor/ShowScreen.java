package net.lanranor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.lanranor.framework.app.BaseActivity;

/**
 * Example, not part of the test suite: plays the host's part, starting the app with the system
 * properties "mode" and "link" (none by default) and printing what the screen shows.
 * mvn -q test -Dtest=ShowScreen -Dmode=login -Dlink=login
 */
@RunWith(RobolectricTestRunner.class)
public class ShowScreen
{
	@Test
	public void show()
	{
		BaseActivity activity = Screens.start(System.getProperty("mode"), System.getProperty("link"));
		System.out.println("Screen: " + Screens.shown(activity).getClass().getSimpleName());
		System.out.println("Title: " + Screens.title(activity));
		print(Screens.shown(activity).getView());
	}

	private static void print(View view)
	{
		if (view instanceof TextView)
		{
			TextView text = (TextView) view;
			System.out.println(view.getClass().getSimpleName() + ": " + text.getText() + (text.getHint() != null ? " [" + text.getHint() + "]" : ""));
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
