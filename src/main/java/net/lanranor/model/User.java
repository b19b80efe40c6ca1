package net.lanranor.model;

import android.content.Context;
import android.content.SharedPreferences;

import net.lanranor.AppgradeApplication;

/**
 * The user who logs in; a successful login is kept in the shared preferences.
 */
public class User
{
	private static final String PREFERENCES = "user";
	private static final String KEY_LOGGED_IN = "logged_in";

	private String mName;
	private String mPassword;

	public String getName() { return mName; }

	public void setName(String name) { mName = name; }

	public String getPassword() { return mPassword; }

	public void setPassword(String password) { mPassword = password; }

	public static boolean isLoggedIn()
	{
		return preferences().getBoolean(KEY_LOGGED_IN, false);
	}

	/**
	 * Keeps this user as the logged-in one.
	 */
	public void logIn()
	{
		preferences().edit().putBoolean(KEY_LOGGED_IN, true).apply();
	}

	private static SharedPreferences preferences()
	{
		return AppgradeApplication.getInstance().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}
}
