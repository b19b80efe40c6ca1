/*
 * Launches the app's screens: on first start it reads the intent's mode and link and lets
 * NavigationManager open that screen, falling back to the login screen. switchContent swaps
 * screens in the content frame, and configureActionBar sets the title.
 */
package net.lanranor.framework.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import net.lanranor.R;
import net.lanranor.navigationmanager.ListFragmentManager;
import net.lanranor.navigationmanager.NavigationManager;

/**
 * The launcher activity: opens the screen that the intent's extras "mode" and "link" name, or the
 * login screen without them.
 */
public class BaseActivity extends AppCompatActivity
{
	public static final String EXTRA_MODE = "mode";
	public static final String EXTRA_LINK = "link";

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);

		// A null state means a first start; after recreation the fragment manager brings back the
		// shown screen, and opening again would add a second one.
		if (savedInstanceState == null)
		{
			String mode = getIntent().getStringExtra(EXTRA_MODE);
			String link = getIntent().getStringExtra(EXTRA_LINK);
			if (TextUtils.isEmpty(mode))
			{
				mode = ListFragmentManager.MODE_LOGIN;
				// Without a mode the link becomes "login" too, so NavigationManager gets the same
				// pair as an explicit login request.
				link = mode;
			}
			NavigationManager.open(this, mode, link);
		}
	}

	public void switchContent(Fragment fragment)
	{
		// Each switch goes on the back stack, so Back returns to the screen before it.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.content_frame, fragment)
				.addToBackStack(null)
				.commit();
	}

	public void configureActionBar(String title)
	{
		// Needs a theme with an action bar; without one getSupportActionBar is null.
		getSupportActionBar().setTitle(title);
	}
}
