/*
 * Checks where the launcher activity opens: with no extras it shows the login options under "Login
 * to sampleco", and with mode and link extras it shows that mode's screen.
 */
package net.lanranor.framework.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.lanranor.Screens;
import net.lanranor.appgrade.entry.EntryFragment;
import net.lanranor.appgrade.login.LoginOptionFragment;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest
{
	@Test
	public void startsOnTheLoginOptionsWithoutExtras()
	{
		BaseActivity activity = Screens.start(null, null);

		assertTrue(Screens.shown(activity) instanceof LoginOptionFragment);
		assertEquals("Login to sampleco", Screens.title(activity));
	}

	@Test
	public void startsOnTheScreenThatTheExtrasName()
	{
		// The mode picks the fragment type and the link is handed on unchanged as ARG_LINK.
		ContentFragment shown = (ContentFragment) Screens.shown(Screens.start("entry", "news"));

		assertTrue(shown instanceof EntryFragment);
		assertEquals("news", shown.getArguments().getString(ContentFragment.ARG_LINK));
	}
}
