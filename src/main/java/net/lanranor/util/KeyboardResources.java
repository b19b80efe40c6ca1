/*
 * Shows or hides the soft keyboard for an activity.
 */
package net.lanranor.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

public class KeyboardResources
{
	public static void showKeyboard(Activity activity)
	{
		activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
	}

	public static void hideKeyboard(Activity activity)
	{
		// With no focused view there is no window token to hide the keyboard from, so nothing
		// happens.
		View view = activity.getCurrentFocus();
		if (view != null)
		{
			InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}
}
