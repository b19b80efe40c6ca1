/*
 * Checks how NavigationManager and ListFragmentManager turn a mode plus a link, an id or scanned
 * text into a screen. Each test starts from the launcher activity; NavigationManager calls change
 * what that activity shows and are read back through Screens.shown, while ListFragmentManager.open
 * is checked on the returned fragment without showing it. Gated modes are tried logged out and
 * again after User.logIn, and the QR test writes a lead row into AppgradeDatabase before resolving
 * scanned text against it.
 */
package net.lanranor.navigationmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import net.lanranor.Screens;
import net.lanranor.appgrade.UnknownEntityFragment;
import net.lanranor.appgrade.company.CompanyFragment;
import net.lanranor.appgrade.entry.EntryFragment;
import net.lanranor.appgrade.favorite.FavoriteFragment;
import net.lanranor.appgrade.feedback.FeedbackFragment;
import net.lanranor.appgrade.floorplan.FloorplanFragment;
import net.lanranor.appgrade.lead.LeadDetailFragment;
import net.lanranor.appgrade.lead.LeadFormFragment;
import net.lanranor.appgrade.lead.LeadFragment;
import net.lanranor.appgrade.login.LoginOptionFragment;
import net.lanranor.appgrade.login.ProfileFragment;
import net.lanranor.appgrade.mail.MailFragment;
import net.lanranor.appgrade.note.NoteFragment;
import net.lanranor.appgrade.ongoing.OnGoingFragment;
import net.lanranor.appgrade.person.PersonFragment;
import net.lanranor.appgrade.product.ProductFragment;
import net.lanranor.appgrade.question.SessionListFragment;
import net.lanranor.appgrade.subevent.SubeventFragment;
import net.lanranor.appgrade.webview.WebViewFragment;
import net.lanranor.appgrade.webview.WebviewListFragment;
import net.lanranor.database.AppgradeDatabase;
import net.lanranor.framework.app.BaseActivity;
import net.lanranor.framework.app.ContentFragment;
import net.lanranor.model.User;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest
{
	private BaseActivity mActivity;

	@Before
	public void setUp()
	{
		mActivity = Screens.start(null, null);
	}

	@Test
	public void urlModeKeepsTimelineLinksAndSendsOthersOut()
	{
		// The first link is kept in the app and loaded in a WebView screen.
		NavigationManager.open(mActivity, "url", "https://app2.sli.do/event/1");
		assertEquals("https://app2.sli.do/event/1", shadowOf((WebView) Screens.shown(mActivity).getView()).getLastLoadedUrl());

		NavigationManager.open(mActivity, "url", "example.org/page");
		Intent started = shadowOf(mActivity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://example.org/page", started.getDataString());
		assertTrue(Screens.shown(mActivity) instanceof WebViewFragment);
	}

	@Test
	public void numericLinkOpensTheDetailAndOtherLinksTheList()
	{
		// An all-digit link opens the lead detail with the id as a long, "42" giving 42L; a word
		// such as "exhibitors" opens the company list with the link kept.
		NavigationManager.open(mActivity, "lead", "42");
		assertEquals(42L, Screens.shown(mActivity).getArguments().getLong(LeadDetailFragment.ARG_ID));

		NavigationManager.open(mActivity, "company", "exhibitors");
		assertEquals("exhibitors", link(Screens.shown(mActivity)));
	}

	@Test
	public void everyListModeGivesItsScreenWithTheLink()
	{
		// Mode and expected class for list modes that pass the link on unchanged as ARG_LINK;
		// assertSame on the class rules out subclasses.
		Object[][] cases = { { "entry", EntryFragment.class }, { "company", CompanyFragment.class }, { "ongoing", OnGoingFragment.class },
				{ "product", ProductFragment.class }, { "person", PersonFragment.class }, { "feedback", FeedbackFragment.class },
				{ "subevent", SubeventFragment.class }, { "webview", WebviewListFragment.class } };
		for (Object[] c : cases)
		{
			Fragment fragment = ListFragmentManager.open((String) c[0], "the-link");
			assertSame(c[1], fragment.getClass());
			assertEquals("the-link", link(fragment));
		}
		// These modes are checked by type only; floorplan gets arguments without a link, and an
		// unknown mode falls back to UnknownEntityFragment.
		assertTrue(ListFragmentManager.open("note", "x") instanceof NoteFragment);
		assertTrue(ListFragmentManager.open("favorite", "x") instanceof FavoriteFragment);
		assertTrue(ListFragmentManager.open("question", "x") instanceof SessionListFragment);
		assertNull(link(ListFragmentManager.open("floorplan", "x")));
		assertTrue(ListFragmentManager.open("floorplan", "x") instanceof FloorplanFragment);
		assertTrue(ListFragmentManager.open("nonsense", "x") instanceof UnknownEntityFragment);
	}

	@Test
	public void gatedModesNeedALogin()
	{
		// Mode and the screen title handed to the login options while no one is logged in, each
		// opened with the link "participant".
		String[][] gated = { { "lead", "Leads" }, { "person", "Participants" }, { "mail", "Messages" }, { "calendar", "Calendar" } };
		for (String[] g : gated)
		{
			Fragment fragment = ListFragmentManager.open(g[0], "participant");
			assertTrue(g[0], fragment instanceof LoginOptionFragment);
			assertEquals(g[1], fragment.getArguments().getString("screenTitle"));
		}
		// person is gated only for some links, so "speakers" opens the list while logged out;
		// login mode shows the options.
		assertTrue(ListFragmentManager.open("person", "speakers") instanceof PersonFragment);
		assertTrue(ListFragmentManager.open("login", "x") instanceof LoginOptionFragment);

		// Logs in for the rest of this test, so the same modes now open their own screens and
		// login mode opens the profile.
		new User().logIn();
		assertEquals("participant", link(ListFragmentManager.open("lead", "participant")));
		assertTrue(ListFragmentManager.open("lead", "x") instanceof LeadFragment);
		assertTrue(ListFragmentManager.open("person", "participant") instanceof PersonFragment);
		assertTrue(ListFragmentManager.open("mail", "x") instanceof MailFragment);
		assertTrue(ListFragmentManager.open("login", "x") instanceof ProfileFragment);
	}

	@Test
	public void aboutAppShowsTheLocalPage()
	{
		// Started through intent extras rather than NavigationManager, so this covers the launch
		// path too.
		BaseActivity activity = Screens.start("about_app", "app");
		WebView page = (WebView) Screens.shown(activity).getView();

		// The page is loaded from the app's assets, not over the network.
		assertEquals("file:///android_asset/about.html", shadowOf(page).getLastLoadedUrl());
		assertEquals("About the app", Screens.title(activity));
	}

	@Test
	public void detailByIdOpensTheLead()
	{
		// The id overload opens the detail with the id as given; an unknown mode still gives
		// UnknownEntityFragment.
		NavigationManager.open(mActivity, "lead", 7L);
		assertEquals(7L, Screens.shown(mActivity).getArguments().getLong(LeadDetailFragment.ARG_ID));

		NavigationManager.open(mActivity, "nonsense", 7L);
		assertTrue(Screens.shown(mActivity) instanceof UnknownEntityFragment);
	}

	@Test
	public void qrCodeOpensTheStoredLeadOrANewForm()
	{
		// A lead row with credential_id "12345" is stored first, so the vCard below, whose URL
		// line holds 000123457, is expected to open that row's id rather than a new form.
		ContentValues lead = new ContentValues();
		lead.put("credential_id", "12345");
		long id = AppgradeDatabase.getInstance().getWritableDatabase().insert(AppgradeDatabase.TABLE_LEAD, null, lead);

		NavigationManager.openLead(mActivity, "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann\r\nURL:000123457\r\nEND:VCARD\r\n");
		assertEquals(id, Screens.shown(mActivity).getArguments().getLong(LeadDetailFragment.ARG_ID));

		// Scanned text and the credential the new lead form should receive: "4711 Ann Smith" as
		// the name gives "4711", text that is not a vCard passes as it stands, a name without a
		// number gives "", and "0000" keeps its zeros.
		String[][] cases = { { "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:4711 Ann Smith\r\nEND:VCARD\r\n", "4711" }, { "plain-text", "plain-text" },
				{ "BEGIN:VCARD\r\nVERSION:3.0\r\nFN:Ann Smith\r\nEND:VCARD\r\n", "" }, { "0000", "0000" } };
		for (String[] c : cases)
		{
			NavigationManager.openLead(mActivity, c[0]);
			Fragment shown = Screens.shown(mActivity);
			assertTrue(shown instanceof LeadFormFragment);
			assertEquals(c[1], shown.getArguments().getString(LeadFormFragment.ARG_CREDENTIAL));
		}
	}

	/**
	 * Reads ARG_LINK from the fragment's arguments, null when the screen was given no link.
	 */
	private static String link(Fragment fragment)
	{
		return fragment.getArguments().getString(ContentFragment.ARG_LINK);
	}
}
