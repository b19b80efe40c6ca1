package net.lanranor.appgrade.subevent;

import net.lanranor.framework.app.ContentFragment;

/**
 * The sub-events of the list that the link names.
 */
public class SubeventFragment extends ContentFragment
{
	public static SubeventFragment newInstance(String link)
	{
		return withLink(new SubeventFragment(), link);
	}
}
