/*
 * Builds each request from the server_url setting, a slash and a path that starts with the event
 * slug, with ten-second timeouts. login posts the form-encoded name and password and reports
 * whether the answer is 200. The other calls fetch JSON, turn each object into a RawEntry and hand
 * the whole batch to InsertionContentManager for that slug. Network and JSON failures are logged
 * and end the call.
 */
package net.lanranor.contentmanager;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.lanranor.R;
import net.lanranor.database.InsertionContentManager;
import net.lanranor.database.model.ralf.RawEntry;
import net.lanranor.model.User;
import net.lanranor.util.ResourceManager;

/**
 * Talks to the event backend at the "server_url" setting and stores what it sends.
 */
public class RequestsManager
{
	private static final String TAG = "RequestsManager";

	/**
	 * True when the backend accepts the user's name and password for the event.
	 */
	public static boolean login(String eventSlug, User user)
	{
		try
		{
			HttpURLConnection connection = connect(eventSlug + "/login");
			// Turning on output makes HttpURLConnection send a POST with the body written below.
			connection.setDoOutput(true);
			// Both values are URL-encoded as UTF-8, so a "&" or "=" in a password cannot split the
			// form into extra fields.
			String body = "name=" + URLEncoder.encode(user.getName(), "UTF-8") + "&password=" + URLEncoder.encode(user.getPassword(), "UTF-8");
			try (OutputStream out = connection.getOutputStream())
			{
				out.write(body.getBytes("UTF-8"));
			}
			// Only 200 counts as accepted; any other code, a redirect included, gives false.
			return connection.getResponseCode() == HttpURLConnection.HTTP_OK;
		}
		catch (IOException e)
		{
			Log.w(TAG, "login failed", e);
			return false;
		}
	}

	public static void getMails(String eventSlug)
	{
		// For the slug "sampleco" this fetches "sampleco/mail" and stores the rows with type
		// "mail".
		storeEntries(eventSlug + "/mail", "mail", eventSlug);
	}

	public static void getSinglePerson(long id, String eventSlug)
	{
		// For id 7 the path is "sampleco/person/7", which may answer with a single object rather
		// than an array.
		storeEntries(eventSlug + "/person/" + id, "person", eventSlug);
	}

	/**
	 * Fetches one entry or a list of them and stores each, with the given type when it has none.
	 */
	static void storeEntries(String path, String type, String eventSlug)
	{
		try
		{
			HttpURLConnection connection = connect(path);
			// A non-200 answer stores nothing and leaves earlier rows as they are.
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
			{
				Log.w(TAG, path + ": " + connection.getResponseCode());
				return;
			}
			Object json = new JSONTokener(read(connection.getInputStream())).nextValue();
			// A single object is wrapped in a one-item array, so the loop below handles both
			// answers alike.
			JSONArray items = json instanceof JSONArray ? (JSONArray) json : new JSONArray().put(json);

			List<RawEntry> entries = new ArrayList<>();
			for (int i = 0; i < items.length(); i++)
			{
				// An item that is not an object, or has no "id", throws JSONException and the
				// whole batch is dropped, since nothing is stored until the loop ends.
				JSONObject item = items.getJSONObject(i);
				RawEntry entry = new RawEntry();
				entry.setId(item.getLong("id"));
				entry.setType(item.optString("type", type));
				// Missing fields take defaults: info "", both dates 0 and active 1.
				entry.setInfo(item.optString("info"));
				entry.setPubDate(item.optLong("pubDate"));
				entry.setPinDate(item.optLong("pinDate"));
				entry.setActive(item.optInt("active", 1));
				entries.add(entry);
			}
			InsertionContentManager.manageEntries(entries, eventSlug);
		}
		catch (IOException | JSONException e)
		{
			Log.w(TAG, path + " failed", e);
		}
	}

	private static HttpURLConnection connect(String path) throws IOException
	{
		HttpURLConnection connection = (HttpURLConnection) new URL(ResourceManager.getString(R.string.server_url) + "/" + path).openConnection();
		// Both timeouts are in milliseconds, so ten seconds each; a timeout is an IOException and
		// lands in the callers' catch.
		connection.setConnectTimeout(10000);
		connection.setReadTimeout(10000);
		return connection;
	}

	private static String read(InputStream in) throws IOException
	{
		// try-with-resources closes the response stream even when reading fails.
		try (InputStream input = in)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// read gives -1 at the end of the stream; with a non-empty buffer it never gives 0, so
			// "> 0" ends the loop only at the end.
			for (int n; (n = input.read(buffer)) > 0; )
			{
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		}
	}
}
