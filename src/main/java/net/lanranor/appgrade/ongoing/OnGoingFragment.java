package net.lanranor.appgrade.ongoing;

import net.lanranor.framework.app.ContentFragment;

/**
 * What is going on now in the list that the link names.
 */
public class OnGoingFragment extends ContentFragment
{
	public static OnGoingFragment newInstance(String link)
	{
		return withLink(new OnGoingFragment(), link);
	}
}
