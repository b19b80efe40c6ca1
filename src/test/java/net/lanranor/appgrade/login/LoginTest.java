/*
 * Drives the login screens under Robolectric: each test starts the launcher with no extras, clicks
 * through the option, credential, password and form screens, and reads the fragment shown, the
 * action-bar title and the latest dialog. Before each test a local EventBackend serves a temporary
 * folder whose sampleco/users.json holds the pairs 123456/secret and ann/pw, and it is stopped
 * after each test. Logins that wait on that server's reply finish on another thread, so those
 * tests poll with Screens.await before asserting, while purely local navigation is read at once
 * through Screens.shown.
 */
package net.lanranor.appgrade.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import net.lanranor.Screens;
import net.lanranor.framework.app.BaseActivity;
import net.lanranor.model.User;
import net.lanranor.navigationmanager.ListFragmentManager;
import net.lanranor.stubs.EventBackend;

@RunWith(RobolectricTestRunner.class)
public class LoginTest
{
	/**
	 * A fresh folder for every test, removed by the rule afterwards, so one test's users file
	 * never reaches another.
	 */
	@Rule
	public TemporaryFolder mData = new TemporaryFolder();

	private EventBackend mBackend;
	private BaseActivity mActivity;

	@Before
	public void setUp() throws Exception
	{
		// The folder name is the event segment of the paths EventBackend answers, so this users
		// file backs POST /sampleco/login.
		Path event = mData.newFolder("sampleco").toPath();
		Files.writeString(event.resolve("users.json"), "{\"123456\": \"secret\", \"ann\": \"pw\"}");
		// Constructing the backend binds the loopback on DEFAULT_PORT and starts it, so tearDown
		// must stop it or the next test's constructor cannot bind the same port.
		mBackend = new EventBackend(mData.getRoot().toPath(), EventBackend.DEFAULT_PORT);
		// With no extras the activity opens on LoginOptionFragment, which several tests below cast
		// the shown screen to.
		mActivity = Screens.start(null, null);
	}

	@After
	public void tearDown()
	{
		mBackend.stop();
	}

	@Test
	public void optionScreenPushesTheVisitorFormOrTheCredentialScreen()
	{
		LoginOptionFragment option = (LoginOptionFragment) Screens.shown(mActivity);
		assertEquals("Login to sampleco", Screens.title(mActivity));
		assertEquals("Who are you?", option.mLoginMessageTitle.getText().toString());
		assertEquals("Exhibitor", option.mButtonLoginExhibitor.getText().toString());

		// The visitor button pushes the form; popping the back stack returns to the option screen
		// so the exhibitor button can be tried in the same activity.
		option.mButtonLoginVisitor.performClick();
		assertTrue(Screens.shown(mActivity) instanceof FormLoginFragment);
		mActivity.getSupportFragmentManager().popBackStackImmediate();

		((LoginOptionFragment) Screens.shown(mActivity)).mButtonLoginExhibitor.performClick();
		assertTrue(Screens.shown(mActivity) instanceof LoginExhibitorCredentialFragment);
	}

	@Test
	public void exhibitorLogsInWithCredentialAndPassword() throws Exception
	{
		// A ten-digit entry is accepted and leads to the password screen, whose login button stays
		// disabled until the password field has text.
		LoginExhibitorPasswordFragment password = typeCredential("0001234567");
		assertFalse(password.mLoginButton.isEnabled());
		password.mPassword.setText("secret");
		assertTrue(password.mLoginButton.isEnabled());

		// Success shows only after the server's reply is handled off the main thread, hence the
		// wait for ProfileFragment before both assertions.
		password.mLoginButton.performClick();
		Screens.await(() -> Screens.shown(mActivity) instanceof ProfileFragment);

		assertTrue(Screens.shown(mActivity) instanceof ProfileFragment);
		assertTrue(User.isLoggedIn());
	}

	@Test
	public void credentialMustFormatToSixCharacters()
	{
		// Each pair is the typed text and the credential expected in the password screen's
		// arguments, or null when a "This number is not" dialog should appear instead. All five
		// enable Continue; for example "0001234567" arrives as "123456" while "0012345" is
		// refused.
		String[][] cases = { { "123456", "123456" }, { "0001234567", "123456" }, { "000000", "000000" }, { "1234567", null }, { "0012345", null } };
		for (String[] c : cases)
		{
			// A new credential screen each round, so no typed text carries over from the previous
			// case.
			LoginExhibitorCredentialFragment credential = openCredentialScreen();
			credential.mExhibitorCredential.setText(c[0]);
			assertTrue(c[0], credential.mLoginExhibitorContinueButton.isEnabled());
			credential.mLoginExhibitorContinueButton.performClick();

			if (c[1] != null)
			{
				LoginExhibitorPasswordFragment password = (LoginExhibitorPasswordFragment) Screens.shown(mActivity);
				assertEquals(c[1], password.getArguments().getString(LoginExhibitorCredentialFragment.PARAM_CREDENTIAL_ID));
			}
			else
			{
				// dialogText returns "" when there is no dialog or view, so a missing dialog fails
				// the assertion instead of throwing.
				assertTrue(c[0], ShadowDialog.getLatestDialog().isShowing());
				assertTrue(dialogText(android.R.id.message).startsWith("This number is not"));
				ShadowDialog.getLatestDialog().dismiss();
			}
			// Pops the last back-stack entry before the next round switches in another credential
			// screen.
			mActivity.getSupportFragmentManager().popBackStackImmediate();
		}
		// Five characters keep Continue disabled, below every text in the table, all of which
		// enable it.
		openCredentialScreen().mExhibitorCredential.setText("12345");
		assertFalse(((LoginExhibitorCredentialFragment) Screens.shown(mActivity)).mLoginExhibitorContinueButton.isEnabled());
	}

	@Test
	public void visitorDialogRedirectsToTheFormOrStays()
	{
		LoginExhibitorCredentialFragment credential = openCredentialScreen();
		// Seven digits are refused, as in the table above, which opens the dialog whose two
		// buttons are tested here.
		credential.mExhibitorCredential.setText("9999999");
		credential.mLoginExhibitorContinueButton.performClick();
		// The negative button closes the dialog and leaves the credential screen in place.
		button(DialogInterface.BUTTON_NEGATIVE);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(Screens.shown(mActivity) instanceof LoginExhibitorCredentialFragment);

		// Clicking the same fragment again raises a new dialog, now the latest; its positive
		// button opens the visitor form, and one pop lands on the option screen.
		credential.mLoginExhibitorContinueButton.performClick();
		button(DialogInterface.BUTTON_POSITIVE);
		assertTrue(Screens.shown(mActivity) instanceof FormLoginFragment);
		mActivity.getSupportFragmentManager().popBackStackImmediate();
		assertTrue(Screens.shown(mActivity) instanceof LoginOptionFragment);
	}

	@Test
	public void refusedPasswordOrEmptyFieldShowsADialog() throws Exception
	{
		LoginExhibitorPasswordFragment password = typeCredential("123456");
		// With the password still empty the click shows the "Fill in every field." dialog at once,
		// read with no wait.
		password.mLoginButton.performClick();
		assertEquals("Fill in every field.", dialogText(android.R.id.message));
		// Runs pending main-thread work before the wrong password is typed.
		ShadowLooper.idleMainLooper();

		password.mPassword.setText("wrong");
		password.mLoginButton.performClick();
		// The refusal arrives after the server answers 401; dialogText stays "" until a dialog
		// exists, so this polls for up to ten seconds for the "Login failed" text.
		Screens.await(() -> dialogText(android.R.id.message).startsWith("Login failed"));

		assertTrue(dialogText(android.R.id.message).startsWith("Login failed"));
		assertFalse(User.isLoggedIn());
	}

	@Test
	public void visitorLogsInThroughTheForm() throws Exception
	{
		((LoginOptionFragment) Screens.shown(mActivity)).mButtonLoginVisitor.performClick();
		// With no feature asking for the login, the form shows the plain login title and
		// description.
		FormLoginFragment form = (FormLoginFragment) Screens.shown(mActivity);
		assertEquals("Login", Screens.title(mActivity));
		assertEquals("Log in with your user name and password.", form.mDescription.getText().toString());

		// ann/pw is the second pair in users.json; the wait ends as soon as User reports a login.
		form.mUserName.setText("ann");
		form.mPassword.setText("pw");
		form.mLoginButton.performClick();
		Screens.await(User::isLoggedIn);

		assertTrue(User.isLoggedIn());
		assertTrue(Screens.shown(mActivity) instanceof ProfileFragment);
	}

	@Test
	public void loginScreensShowTheTextsOfTheFeatureThatNeedsALogin()
	{
		// The form borrows the arguments ListFragmentManager builds for the gated mail mode, so it
		// shows that feature's title and message instead of the plain login texts.
		FormLoginFragment form = new FormLoginFragment();
		form.setArguments(ListFragmentManager.open("mail", "inbox").getArguments());
		mActivity.switchContent(form);
		Screens.shown(mActivity);

		assertEquals("Messages", Screens.title(mActivity));
		assertEquals("Log in to read your messages.", form.mDescription.getText().toString());

		// Starting with mail/inbox extras routes to the option screen, which shows the same
		// feature texts.
		LoginOptionFragment option = (LoginOptionFragment) Screens.shown(Screens.start("mail", "inbox"));
		assertEquals("Messages", option.mLoginMessageTitle.getText().toString());
		assertEquals("Log in to read your messages.", option.mLoginMessageDescription.getText().toString());
	}

	/**
	 * Replaces the content with a new credential screen and returns it after the main looper has
	 * run.
	 */
	private LoginExhibitorCredentialFragment openCredentialScreen()
	{
		mActivity.switchContent(new LoginExhibitorCredentialFragment());
		return (LoginExhibitorCredentialFragment) Screens.shown(mActivity);
	}

	/**
	 * Types the text and presses Continue, casting the result to the password screen, so callers
	 * pass only credentials that are accepted.
	 */
	private LoginExhibitorPasswordFragment typeCredential(String text)
	{
		LoginExhibitorCredentialFragment credential = openCredentialScreen();
		credential.mExhibitorCredential.setText(text);
		credential.mLoginExhibitorContinueButton.performClick();
		return (LoginExhibitorPasswordFragment) Screens.shown(mActivity);
	}

	/**
	 * Text of the view with this id in the latest dialog, or "" when there is no dialog or no such
	 * view, so waits can poll it without null checks.
	 */
	private static String dialogText(int id)
	{
		Dialog dialog = ShadowDialog.getLatestDialog();
		TextView view = dialog == null ? null : dialog.findViewById(id);
		return view == null ? "" : view.getText().toString();
	}

	/**
	 * Presses one button of the latest AlertDialog, then idles the main looper so the dismissal or
	 * navigation it triggers has happened before the caller asserts.
	 */
	private static void button(int which)
	{
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
		ShadowLooper.idleMainLooper();
	}
}
