/*
 * Opens one SQLite helper over the application context and creates two tables: entries, keyed per
 * event by slug, type and id, and leads, by credential id. getInstance hands out a single shared
 * helper and rebuilds it when the application object has changed.
 */
package net.lanranor.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.lanranor.AppgradeApplication;

/**
 * The app's SQLite database: the events' entries and the collected leads.
 */
public class AppgradeDatabase extends SQLiteOpenHelper
{
	private static final String NAME = "appgrade.db";
	private static final int VERSION = 1;

	public static final String TABLE_ENTRY = "entry";
	public static final String TABLE_LEAD = "lead";

	private static AppgradeDatabase sInstance;

	private final Context mContext;

	private AppgradeDatabase(Context context)
	{
		super(context, NAME, null, VERSION);
		mContext = context;
	}

	public static synchronized AppgradeDatabase getInstance()
	{
		// Comparing with the current application makes a new Application object, such as a fresh
		// one in each test, get its own helper rather than one bound to a stale context.
		if (sInstance == null || sInstance.mContext != AppgradeApplication.getInstance())
		{
			sInstance = new AppgradeDatabase(AppgradeApplication.getInstance());
		}
		return sInstance;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// ON CONFLICT REPLACE makes an insert with an existing slug, type and id delete the old
		// row and add the new one under a new _id.
		db.execSQL("CREATE TABLE " + TABLE_ENTRY + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, id INTEGER, slug TEXT, type TEXT, "
				+ "info TEXT, pub_date INTEGER, pin_date INTEGER, active INTEGER, UNIQUE (slug, type, id) ON CONFLICT REPLACE)");
		db.execSQL("CREATE TABLE " + TABLE_LEAD + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, credential_id TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) { }

	public Cursor retrieveLeadByCredentialId(String credentialId)
	{
		// Gives a cursor of matching _id values, empty when no lead has that credential; the
		// caller has to close it.
		return getReadableDatabase().query(TABLE_LEAD, new String[] { "_id" }, "credential_id = ?", new String[] { credentialId }, null, null, null);
	}
}
