/*
 * Maps a navigation mode string and a non-numeric link to the list-style fragment to show. open
 * switches on the mode and either builds the fragment directly or hands off to a helper. The
 * helpers for leads, mail, calendar and the "participant" person list check User.isLoggedIn, and
 * for a guest they return a login screen instead, carrying a title and description that explain
 * why access needs a login. setLoginArgs builds that bundle, and setLoginFragment picks the login
 * screen by the "login_exhibitor_enable" flag, the same choice showLogin makes for guests.
 */
package net.lanranor.navigationmanager;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import net.lanranor.R;
import net.lanranor.appgrade.UnknownEntityFragment;
import net.lanranor.appgrade.calendar.CalendarFragment;
import net.lanranor.appgrade.company.CompanyFragment;
import net.lanranor.appgrade.entry.EntryFragment;
import net.lanranor.appgrade.favorite.FavoriteFragment;
import net.lanranor.appgrade.feedback.FeedbackFragment;
import net.lanranor.appgrade.floorplan.FloorplanManager;
import net.lanranor.appgrade.lead.LeadFragment;
import net.lanranor.appgrade.login.FormLoginFragment;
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
import net.lanranor.framework.app.ContentFragment;
import net.lanranor.model.User;
import net.lanranor.util.ResourceManager;

public class ListFragmentManager
{
	/**
	 * Public mode keys accepted by open; the remaining modes are matched only as string literals
	 * in the switch.
	 */
	public static final String MODE_ABOUT_APP     = "about_app";
	public static final String MODE_CALENDAR      = "calendar";
	public static final String MODE_FAVORITE      = "favorite";
	public static final String MODE_FEEDBACK      = "feedback";
	public static final String MODE_LOGIN         = "login";

	/**
	 * Unrecognised modes fall back to UnknownEntityFragment rather than null, while a null mode
	 * makes the String switch throw NullPointerException. The link is passed on only by modes that
	 * use it: "note", "floorplan", "favorite", "mail", "question", "about_app", "login" and
	 * "calendar" ignore it.
	 */
	public static Fragment open(final String mode, String link)
	{
		Fragment fragment;

		//@formatter:off
		switch (mode)
		{
			case "entry": 			fragment = EntryFragment.newInstance(link); break;
			case "company": 		fragment = CompanyFragment.newInstance(link); break;
			case "ongoing": 		fragment = OnGoingFragment.newInstance(link); break;
			case "product": 		fragment = ProductFragment.newInstance(link); break;
			case "lead": 			fragment = showLeads(link); break;
			case "person": 			fragment = showPerson(link); break;
			case MODE_FEEDBACK: 	fragment = FeedbackFragment.newInstance(link); break;
			case "note":  			fragment = new NoteFragment(); break;
			case "floorplan": 		fragment = FloorplanManager.showFloorplan(null); break;

			case MODE_FAVORITE: 	fragment = new FavoriteFragment(); break;
			case "mail": 			fragment = showMail(); break;
			case "subevent": 		fragment = SubeventFragment.newInstance(link); break;
			case "webview": 		fragment = WebviewListFragment.newInstance(link); break;
			case "question": 		fragment = new SessionListFragment(); break;
			case MODE_ABOUT_APP: 	fragment = showAboutApp(); break;
			case MODE_LOGIN: 		fragment = showLogin(); break;
			case MODE_CALENDAR: 	fragment = showCalendar(); break;
			default: 				fragment = new UnknownEntityFragment();
		}
		//@formatter:on

		return fragment;
	}

    /**
     * Logged-in users see their profile. Guests get the login screen chosen by the exhibitor-login
     * flag, but with no explanatory arguments, unlike the screens built through setLoginFragment.
     */
    private static Fragment showLogin()
	{
		return User.isLoggedIn() ?
				new ProfileFragment() :
				ResourceManager.getFlag("login_exhibitor_enable") ? new LoginOptionFragment() : new FormLoginFragment();
	}

    /**
     * Shared by the gated helpers: with the flag on a guest gets LoginOptionFragment, with it off
     * FormLoginFragment, and either way the caller's bundle becomes the fragment's arguments. The
     * variable is typed ContentFragment so both login types fit it.
     */
    private static Fragment setLoginFragment(Bundle args)
	{
		ContentFragment fragment;
		if (ResourceManager.getFlag("login_exhibitor_enable"))
		{
			fragment = new LoginOptionFragment();
			fragment.setArguments(args);
		}
		else
		{
			fragment = new FormLoginFragment();
			fragment.setArguments(args);
		}
		return fragment;
	}

	private static Fragment showAboutApp()
	{
		String url = ResourceManager.getString(R.string.html_lanranor);
		String title = ResourceManager.getString(R.string.about_app_title);
		// Loads the HTML resource named by html_lanranor in a WebViewFragment titled from
		// about_app_title; the remaining arguments are fixed for this screen.
		return WebViewFragment.newInstance(url, title, false, false, "file", "Info About Sampleco");
	}

	private static Fragment showPerson(String link)
	{
		// Only the exact link "participant" goes through the login check; any other link opens
		// PersonFragment directly. A null link throws here, though NavigationManager.open rejects
		// empty links before reaching this point.
		return link.equals("participant") ? showParticipant(link) : PersonFragment.newInstance(link);
	}

	private static Fragment showParticipant(String link)
	{
		Fragment fragment;
		// Logged-in users get PersonFragment with the link, which is always "participant" on this
		// path; guests get the login screen with the participant access texts.
		if (User.isLoggedIn())
		{
			fragment = PersonFragment.newInstance(link);
		}
		else
		{
			Bundle args = setLoginArgs(ResourceManager.getString(R.string.participant_access_title), ResourceManager.getString(R.string.participant_access_description));
			fragment = setLoginFragment(args);
		}
		return fragment;
	}

	private static Fragment showMail()
	{
		Fragment fragment;
		// Same gate as showParticipant, using the mail access texts; MailFragment is created
		// without the link.
		if (User.isLoggedIn())
		{
			fragment = new MailFragment();
		}
		else
		{
			Bundle args = setLoginArgs(ResourceManager.getString(R.string.mail_access_title), ResourceManager.getString(R.string.mail_access_description));
			fragment = setLoginFragment(args);
		}
		return fragment;
	}

    private static Fragment showCalendar()
    {
        Fragment fragment;
        if (User.isLoggedIn())
        {
            fragment = new CalendarFragment();
        }
        else
        {
            Bundle args = setLoginArgs(ResourceManager.getString(R.string.calendar_access_title), ResourceManager.getString(R.string.calendar_access_description));
            fragment = setLoginFragment(args);
        }
        return fragment;
    }

    private static Fragment showLeads(String link)
	{
		Fragment fragment;
		// The link reaches LeadFragment only after login; for a guest it is dropped and not passed
		// to the login screen.
		if (User.isLoggedIn())
		{
			fragment = LeadFragment.newInstance(link);
		}
		else
		{
			Bundle args = setLoginArgs(ResourceManager.getString(R.string.lead_access_title), ResourceManager.getString(R.string.lead_access_description));
			fragment = setLoginFragment(args);
		}
		return fragment;
	}

	/**
	 * These two keys are the only data handed to the login screen, so a login fragment receives
	 * the title and description only under "screenTitle" and "description".
	 */
	private static Bundle setLoginArgs(String screen_title, String description)
	{
		Bundle args = new Bundle();
		args.putString("screenTitle", screen_title);
		args.putString("description", description);
		return args;
	}
}
