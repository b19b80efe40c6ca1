/*
 * Robolectric tests that start an EventBackend over a temporary folder of JSON files for the slug
 * "sampleco", deliver pushes to NotificationReceiver and check both the rows stored in the entry
 * table and the notification posted. Each push goes through push(), which builds the payload as
 * the SDK sends it, and entries() reads back the stored rows as one sorted string. The tests that
 * expect output log a user in first, since with nobody logged in a push is expected to post and
 * store nothing.
 */
package com.onesignal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import net.lanranor.R;
import net.lanranor.database.AppgradeDatabase;
import net.lanranor.model.User;
import net.lanranor.notification.NotificationReceiver;
import net.lanranor.stubs.EventBackend;

/**
 * Does the OneSignal SDK's part: its job hands each push to the receiver through onHandleWork.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest
{
	@Rule
	public TemporaryFolder mData = new TemporaryFolder();

	private EventBackend mBackend;

	@Before
	public void setUp() throws Exception
	{
		// The folder name is the event slug that entries() filters on; the files hold the answers
		// expected for the company list, the mail list and person 7.
		Path event = mData.newFolder("sampleco").toPath();
		Files.createDirectory(event.resolve("person"));
		Files.writeString(event.resolve("company.json"), "[{\"id\": 1, \"info\": \"Acme\"}, {\"id\": 2, \"info\": \"Globex\"}]");
		Files.writeString(event.resolve("mail.json"), "[{\"id\": 5, \"info\": \"Welcome\"}]");
		Files.writeString(event.resolve("person/7.json"), "{\"id\": 7, \"info\": \"Ann\"}");
		mBackend = new EventBackend(mData.getRoot().toPath(), EventBackend.DEFAULT_PORT);
	}

	@After
	public void tearDown()
	{
		// Each setUp starts a new backend on the same port, so the old one has to be stopped after
		// every test.
		mBackend.stop();
	}

	@Test
	public void pushWithoutModeIsStoredAndPostedWithTheEventName() throws Exception
	{
		new User().logIn();
		// No title and no mode: the push is expected to be stored as a "push" entry holding its
		// text, with the event's name as its title.
		Notification posted = push(null, "Doors open at nine", new JSONObject().put("id", 3));

		assertEquals("push:Doors open at nine", entries());
		assertEquals("Sampleco Expo", posted.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.list_section_color), posted.color);
		assertEquals(R.drawable.ic_menu_notification, posted.getSmallIcon().getResId());
	}

	@Test
	public void pushIsSuppressedWithNobodyLoggedIn() throws Exception
	{
		assertEquals(null, push("Hello", "Doors open", new JSONObject()));
		assertEquals("", entries());
	}

	@Test
	public void pushWithModeRefreshesThatContentAndItsPeople() throws Exception
	{
		new User().logIn();
		// The dependency asks for person 7 and room 1; setUp writes no room data, so only Ann is
		// expected beside the two companies.
		Notification posted = push("News", "New exhibitors", new JSONObject("{\"mode\": \"company\", \"dependency\": {\"person\": [7], \"room\": [1]}}"));

		assertEquals("company:Acme,company:Globex,person:Ann", entries());
		assertEquals("News", posted.extras.getString(Notification.EXTRA_TITLE));

		posted = push("Mail", "You have mail", new JSONObject().put("mode", "mail"));
		// contains rather than equals, since the company and person rows from the first push are
		// still stored.
		assertTrue(entries().contains("mail:Welcome"));
		assertEquals(R.drawable.icon_mail, posted.getSmallIcon().getResId());
	}

	/**
	 * Delivers a push (its id unique, as the SDK drops one that it has seen) as the SDK's job does and gives the notification that it posted, or null.
	 */
	private Notification push(String title, String body, JSONObject additionalData) throws Exception
	{
		// custom goes into the payload as a JSON string, not as a nested object.
		JSONObject custom = new JSONObject().put("i", "push-" + System.nanoTime()).put("a", additionalData);
		JSONObject payload = new JSONObject().put("alert", body).put("custom", custom.toString());
		if (title != null)
		{
			payload.put("title", title);
		}
		// The intent carries the payload as a JSON string and the timestamp in seconds.
		Intent intent = NotificationExtenderService.getIntent(RuntimeEnvironment.getApplication())
				.putExtra("json_payload", payload.toString()).putExtra("timestamp", System.currentTimeMillis() / 1000);
		// Creates the service and calls onHandleWork directly, as the SDK's job does, rather than
		// scheduling a job.
		Robolectric.buildService(NotificationReceiver.class, intent).create().get().onHandleWork(intent);

		NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> posted = shadowOf(manager).getAllNotifications();
		// Cancelling clears the recorded notifications, so a later push in the same test sees only
		// its own.
		manager.cancelAll();
		return posted.isEmpty() ? null : posted.get(0);
	}

	private static String entries()
	{
		// group_concat joins with commas and gives NULL over no rows, which ifnull turns into "",
		// as the logged-out test expects; the inner query sorts by type, then info.
		return DatabaseUtils.stringForQuery(AppgradeDatabase.getInstance().getReadableDatabase(),
				"SELECT ifnull(group_concat(type || ':' || info), '') FROM (SELECT type, info FROM entry WHERE slug = ? ORDER BY type, info)", new String[] { "sampleco" });
	}
}
