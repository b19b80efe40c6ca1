package net.lanranor.appgrade.entry;

import net.lanranor.framework.app.ContentFragment;

/**
 * The entries of the list that the link names.
 */
public class EntryFragment extends ContentFragment
{
	public static EntryFragment newInstance(String link)
	{
		return withLink(new EntryFragment(), link);
	}
}
