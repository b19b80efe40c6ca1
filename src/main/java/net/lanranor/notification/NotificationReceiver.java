/*
 * Intercepts each incoming OneSignal push before it is shown. It reads the logout period config,
 * and for a restricted event with no logged-in user and no positive period it shows nothing.
 * Otherwise it copies the body, title, receipt time and parsed additional data into fields and
 * logs an analytics event. It then either refreshes the content named by the payload's mode or
 * stores the push as an entry, and finally displays it with a custom color, icon and fallback
 * title. The fields carry one notification's data into saveNotification, doRequests and the
 * display callback, so they must be set before any of those run.
 */
package net.lanranor.notification;

import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.onesignal.NotificationExtenderService;
import com.onesignal.OSNotificationReceivedResult;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import net.lanranor.AppgradeApplication;
import net.lanranor.R;
import net.lanranor.contentmanager.ContentManager;
import net.lanranor.contentmanager.RequestsManager;
import net.lanranor.database.InsertionContentManager;
import net.lanranor.database.model.ralf.RawEntry;
import net.lanranor.framework.app.analytics.Analytics;
import net.lanranor.model.User;
import net.lanranor.notification.model.NotificationAdditionalData;
import net.lanranor.util.ResourceManager;

public class NotificationReceiver extends NotificationExtenderService
{
	private NotificationAdditionalData mNotificationAdditionalData;
	private String mNotificationMessage;
	private String mNotificationTitle;
	private long mNotificationDate;

	@Override
    protected boolean onNotificationProcessing(OSNotificationReceivedResult notification)
	{
		// An empty value means 0; a non-numeric value makes Integer.parseInt throw
		// NumberFormatException.
		String logoutPeriodicTimeConfig = ResourceManager.getString("logout_periodic_time", AppgradeApplication.getLogoutEventSlug());
		int periodicTimeToLogout;

		
		if (TextUtils.isEmpty(logoutPeriodicTimeConfig))
		{
			periodicTimeToLogout=0;
			
		}
		else
		{
			periodicTimeToLogout= Integer.parseInt(logoutPeriodicTimeConfig);
	
		}

		// Taken only when "event_restricted" is on, the user is logged out and
		// periodicTimeToLogout is 0 or less. This branch never calls displayNotification, so
		// nothing is shown.
		if (ResourceManager.getFlag("event_restricted") && !User.isLoggedIn() && (!ResourceManager.getFlag("event_restricted") || periodicTimeToLogout<=0))
		{
            OverrideSettings overrideSettings = new OverrideSettings();
            overrideSettings.extender = new NotificationCompat.Extender()
            {
                @Override
                public NotificationCompat.Builder extend(NotificationCompat.Builder builder)
                {
                    // The notification is not displayed while the user is not logged in
                    return null;
                }
            };

		}
		else
        {
        	mNotificationMessage = notification.payload.body;
			mNotificationTitle = notification.payload.title;
			// Seconds since the epoch, truncated; e.g. 5,999 ms becomes 5 s.
			mNotificationDate = Calendar.getInstance().getTimeInMillis() / 1000L;
			mNotificationAdditionalData = NotificationAdditionalData.get(notification.payload.additionalData);
			Analytics.sendPushEvent("Received", mNotificationMessage);

			// A push with a mode triggers a content refresh instead of being saved as a push
			// entry.
			if (!TextUtils.isEmpty(mNotificationAdditionalData.getMode()))
			{
				doRequests();
			}
			else
			{
				saveNotification();
			}

			OverrideSettings overrideSettings = new OverrideSettings();
			overrideSettings.extender = new NotificationCompat.Extender()
			{
				@Override
				public NotificationCompat.Builder extend(NotificationCompat.Builder builder)
				{
					builder.setColor(ResourceManager.getColor(R.color.list_section_color, mNotificationAdditionalData.getSlug()));

					String mode = mNotificationAdditionalData.getMode();
					// The mail icon is used only for mode "mail"; every other mode, or an empty
					// one, gets the default notification icon.
					builder.setSmallIcon((!TextUtils.isEmpty(mode) && mode.equals("mail")) ? R.drawable.icon_mail : R.drawable.ic_menu_notification);

					// The event name fills the title only when the push had no title and the
					// resource is non-empty.
					if (TextUtils.isEmpty(mNotificationTitle))
					{
						String eventName = ResourceManager.getString(R.string.event_name, mNotificationAdditionalData.getSlug());
						if (!TextUtils.isEmpty(eventName))
						{
							builder.setContentTitle(eventName);
						}
					}
					return builder;
				}
			};

			displayNotification(overrideSettings);
		}

		// Returning true tells OneSignal not to show its own copy, so the display above, or none,
		// is the only one.
		return true;
    }

	private void saveNotification()
	{
		// The pub and pin dates both use the receipt time, and the entry is stored as active.
		RawEntry rawEntry = new RawEntry();
		rawEntry.setId(mNotificationAdditionalData.getId());
		rawEntry.setType("push");
		rawEntry.setInfo(mNotificationMessage);
		rawEntry.setPubDate(mNotificationDate);
		rawEntry.setPinDate(mNotificationDate);
		rawEntry.setActive(1);

		InsertionContentManager.manageEntries(InsertionContentManager.createListItem(rawEntry), mNotificationAdditionalData.getSlug());
	}

	private void doRequests()
	{
		String mode = mNotificationAdditionalData.getMode();
		String eventSlug = mNotificationAdditionalData.getSlug();

		if (mode.equals("mail"))
		{
			RequestsManager.getMails(eventSlug);
		}
		else
		{
			ContentManager contentManager = new ContentManager(eventSlug);
			contentManager.updateEntity(mode);
		}

		HashMap<String, List<Long>> dependency = mNotificationAdditionalData.getDependency();
		// Only "person" dependencies are fetched, with one request per id; other types are
		// skipped.
		if (dependency.size() > 0)
		{
			for (String type : dependency.keySet())
			{
				for (long idDependency : dependency.get(type))
				{
					if (type.equals("person"))
					{
						RequestsManager.getSinglePerson(idDependency, eventSlug);
					}
				}
			}
		}
	}
}
