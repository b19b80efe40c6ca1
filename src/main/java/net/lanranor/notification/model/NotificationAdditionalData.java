package net.lanranor.notification.model;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.lanranor.AppgradeApplication;

/**
 * What a push carries beside its text: the mode to refresh, the event, an id and the ids of the
 * entries it depends on, by type.
 */
public class NotificationAdditionalData
{
	private String mMode;
	private String mSlug;
	private long mId;
	private final HashMap<String, List<Long>> mDependency = new HashMap<>();

	/**
	 * Reads the push's additional data, which may be null; the event is the current one when the
	 * push names none.
	 */
	public static NotificationAdditionalData get(JSONObject additionalData)
	{
		JSONObject data = additionalData != null ? additionalData : new JSONObject();
		NotificationAdditionalData result = new NotificationAdditionalData();
		result.mMode = data.optString("mode", null);
		result.mSlug = data.optString("slug", AppgradeApplication.getCurrentEventSlug());
		result.mId = data.optLong("id");

		JSONObject dependency = data.optJSONObject("dependency");
		if (dependency != null)
		{
			for (Iterator<String> types = dependency.keys(); types.hasNext(); )
			{
				String type = types.next();
				JSONArray ids = dependency.optJSONArray(type);
				List<Long> list = new ArrayList<>();
				for (int i = 0; ids != null && i < ids.length(); i++)
				{
					list.add(ids.optLong(i));
				}
				result.mDependency.put(type, list);
			}
		}
		return result;
	}

	public String getMode() { return mMode; }

	public String getSlug() { return mSlug; }

	public long getId() { return mId; }

	public HashMap<String, List<Long>> getDependency() { return mDependency; }
}
