package net.lanranor.framework.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * A screen shown in the content frame of a BaseActivity.
 */
public class ContentFragment extends Fragment
{
	public static final String ARG_LINK = "link";

	public BaseActivity getBaseActivity()
	{
		return (BaseActivity) getActivity();
	}

	/**
	 * Gives the fragment the link that it opens as its argument.
	 */
	protected static <T extends Fragment> T withLink(T fragment, String link)
	{
		Bundle args = new Bundle();
		args.putString(ARG_LINK, link);
		fragment.setArguments(args);
		return fragment;
	}
}
