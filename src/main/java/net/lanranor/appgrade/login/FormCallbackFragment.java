package net.lanranor.appgrade.login;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AlertDialog;

import net.lanranor.R;
import net.lanranor.contentmanager.RequestsManager;
import net.lanranor.framework.app.ContentFragment;
import net.lanranor.model.User;
import net.lanranor.util.ResourceManager;

/**
 * A login screen: sends mUser to the event backend for mEventSlug and acts on the answer.
 */
public class FormCallbackFragment extends ContentFragment
{
	protected String mEventSlug;
	protected User mUser;

	/**
	 * Asks the backend off the main thread. Accepted, the user stays logged in and the profile is
	 * shown; refused or unreachable, an error dialog says so.
	 */
	protected void doRequest()
	{
		final User user = mUser;
		final String eventSlug = mEventSlug;
		new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				final boolean accepted = RequestsManager.login(eventSlug, user);
				new Handler(Looper.getMainLooper()).post(new Runnable()
				{
					@Override
					public void run()
					{
						onRequestDone(user, accepted);
					}
				});
			}
		}).start();
	}

	private void onRequestDone(User user, boolean accepted)
	{
		if (accepted)
		{
			user.logIn();
		}
		if (!isAdded())
		{
			return;
		}
		if (accepted)
		{
			getBaseActivity().switchContent(new ProfileFragment());
		}
		else
		{
			new AlertDialog.Builder(getActivity())
					.setMessage(ResourceManager.getString(R.string.login_error_request))
					.setNeutralButton(android.R.string.ok, null)
					.show();
		}
	}
}
