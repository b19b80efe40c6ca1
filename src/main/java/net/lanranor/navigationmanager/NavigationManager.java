/*
 * Routes a mode and link to a screen and swaps it into the activity's content frame. The string
 * overload of open sends "url" links to openUrl, numeric links to DetailFragmentManager and any
 * other link to ListFragmentManager; the long overload goes straight to DetailFragmentManager.
 * openLead turns scanned QR text into a credential through extractCredentialFromQRCode and
 * formatCapturedText, then shows the matching lead's details or a new lead form. Each path commits
 * a replace transaction onto the back stack, and skips it when there is no fragment or the
 * activity is finishing.
 */
package net.lanranor.navigationmanager;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import ezvcard.VCard;
import ezvcard.io.text.VCardReader;
import ezvcard.property.Url;

import java.util.List;

import net.lanranor.R;
import net.lanranor.appgrade.lead.LeadDetailFragment;
import net.lanranor.appgrade.lead.LeadFormFragment;
import net.lanranor.appgrade.webview.WebViewFragment;
import net.lanranor.database.AppgradeDatabase;
import net.lanranor.framework.app.BaseActivity;
import net.lanranor.util.ResourceManager;

public class NavigationManager
{
    public static void open(BaseActivity activity, String mode, String link)
	{
		// A null or empty mode or link does nothing at all.
		if ((!TextUtils.isEmpty(mode)) && (!TextUtils.isEmpty(link)))
		{
			Fragment fragment;

			if (mode.equals("url"))
			{
				fragment = openUrl(activity, link);
			}
			else
			{
				// A link that parses as a long, such as "42", is treated as an entity id. "42a",
				// or a value beyond the long range, fails isNumber and is treated as a list link.
				if (isNumber(link))
				{
					fragment = DetailFragmentManager.open(activity, mode, Long.parseLong(link));
				}
				else
				{
					fragment = ListFragmentManager.open(mode, link);
				}
			}

			// openUrl returns null after handing external links to another app, so no transaction
			// runs for them. The isFinishing check keeps a transaction off an activity that is
			// being torn down.
			if (fragment != null && !activity.isFinishing())
			{
				activity.getSupportFragmentManager().beginTransaction()
						.replace(R.id.content_frame, fragment)
						.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
						.addToBackStack(null)
						.commit();
			}
		}
	}

	public static void open(BaseActivity activity, String mode, long link)
	{
		Fragment fragment = DetailFragmentManager.open(activity, mode, link);

		if (fragment != null && !activity.isFinishing())
		{
			activity.getSupportFragmentManager()
					.beginTransaction()
					.replace(R.id.content_frame, fragment)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.addToBackStack(null)
					.commit();
		}

	}

	private static Fragment openUrl(BaseActivity activity, String link)
	{
		Fragment fragment = null;

		// Links with this prefix stay in the app in a WebViewFragment titled with the app name;
		// every other link opens through an ACTION_VIEW intent.
		if (link.startsWith("https://app2.sli.do"))
		{
			fragment = WebViewFragment.newInstance(link, ResourceManager.getString(R.string.app_name), true, true, "url", "Timeline");
		}
		else
		{
			String url = (!link.startsWith("http")) ? "http://" + link : link;
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(url));
			activity.startActivity(intent);
		}
		return fragment;
	}

	private static boolean isNumber(String link)
	{
		// Parsing is the whole test, so a leading sign passes: "-7" counts as a number.
		boolean result = false;
		try
		{
			Long.parseLong(link);
			result = true;
		}
		catch (Exception ignored) { }
		return result;
	}

	public static void openLead(BaseActivity activity, String capturedText)
	{
		String capturedCredential = extractCredentialFromQRCode(capturedText);
		capturedCredential = formatCapturedText(capturedCredential);

		// The lookup runs even for an empty credential; the isEmpty check below then routes that
		// case to the form whatever the cursor holds.
		Cursor cursor = AppgradeDatabase.getInstance().retrieveLeadByCredentialId(capturedCredential);

		Fragment fragment;

		if (!TextUtils.isEmpty(capturedCredential) && cursor.getCount() > 0)
		{
			long leadId = 0;
			// The id stays 0 only if the cursor cannot move to its first row despite a positive
			// count.
			if (cursor.moveToFirst())
			{
				leadId = cursor.getLong(cursor.getColumnIndex("_id"));
			}
			fragment = LeadDetailFragment.newInstance(leadId);
		}
		else
		{
			try
			{
				// An unmatched or empty credential seeds a new lead form.
				fragment = LeadFormFragment.newInstance(capturedCredential);
			}
			catch (Exception e)
			{
				// Fall back to an empty lead form
				fragment = new LeadFormFragment();
			}
		}
		// Closed on both branches, after the id has been read.
		cursor.close();

		if (fragment != null && !activity.isFinishing())
		{
			activity.getSupportFragmentManager().beginTransaction()
					.replace(R.id.content_frame, fragment)
					.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
					.addToBackStack(null)
					.commit();
		}
	}

	/**
	 * Returns "" for empty input. Otherwise it reads the text as a vCard and takes the first URL's
	 * value. If there are no URLs and "credential_full_name_enable" is on, a formatted name whose
	 * first word is all digits, like "12345 plus other words", yields "12345". Any exception while
	 * parsing or reading fields makes the raw scanned text the credential.
	 */
	private static String extractCredentialFromQRCode(String capturedText)
	{
		String capturedCredential = "";
		if (!TextUtils.isEmpty(capturedText))
		{
			try
			{
				VCardReader reader = new VCardReader(capturedText);
				VCard vcard = reader.readNext();
				List<Url> urls = vcard.getUrls();

				if (urls != null && urls.size() > 0 )
					capturedCredential = urls.get(0).getValue();

				if ((urls == null || urls.size() == 0) && ResourceManager.getFlag("credential_full_name_enable"))
				{
					String[] nameWords =  vcard.getFormattedName().getValue().split(" ");
					if (nameWords.length > 0 && nameWords[0].matches("[0-9]+"))
					{
						capturedCredential = nameWords[0];
					}
				}
			}
			catch (Exception e)
			{
				capturedCredential = capturedText;
			}
		}
		return capturedCredential;
	}

	private static String formatCapturedText(String capturedCredential)
	{
		// Strip the leading zeros and the last character; all-zero text stays as it is
		if  ( ResourceManager.getFlag("trim_credential_enable") && capturedCredential.startsWith("0") && !capturedCredential.replace("0", "").isEmpty())
		{
			// With "trim_credential_enable" on, "000123X" becomes "123X" and then "123"; "0000",
			// "12345" and "" pass through unchanged.
			capturedCredential = capturedCredential.replaceFirst("^0*", "");
			capturedCredential = capturedCredential.substring(0, capturedCredential.length() - 1);
		}
		return capturedCredential;
	}
}
