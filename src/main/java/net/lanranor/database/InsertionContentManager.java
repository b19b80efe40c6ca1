/*
 * Writes a batch of RawEntry rows for one event slug inside a single transaction, relying on the
 * entry table's unique slug, type and id to replace an older row.
 */
package net.lanranor.database;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import net.lanranor.database.model.ralf.RawEntry;

/**
 * Stores an event's entries; an entry of the same event, type and id is replaced.
 */
public class InsertionContentManager
{
	/**
	 * Wraps one entry in a new, growable list, the form manageEntries takes.
	 */
	public static List<RawEntry> createListItem(RawEntry rawEntry)
	{
		List<RawEntry> list = new ArrayList<>();
		list.add(rawEntry);
		return list;
	}

	public static void manageEntries(List<RawEntry> entries, String eventSlug)
	{
		SQLiteDatabase db = AppgradeDatabase.getInstance().getWritableDatabase();
		// One transaction for the batch: the rows commit together, and an exception thrown before
		// setTransactionSuccessful rolls all of them back in endTransaction.
		db.beginTransaction();
		try
		{
			for (RawEntry entry : entries)
			{
				ContentValues values = new ContentValues();
				values.put("id", entry.getId());
				values.put("slug", eventSlug);
				values.put("type", entry.getType());
				values.put("info", entry.getInfo());
				values.put("pub_date", entry.getPubDate());
				values.put("pin_date", entry.getPinDate());
				values.put("active", entry.getActive());
				// SQLiteDatabase.insert returns -1 on a failed row rather than throwing, so such a
				// row is skipped and the rest still commit.
				db.insert(AppgradeDatabase.TABLE_ENTRY, null, values);
			}
			db.setTransactionSuccessful();
		}
		finally
		{
			db.endTransaction();
		}
	}
}
