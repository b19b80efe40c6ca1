package net.lanranor.appgrade.person;

import net.lanranor.framework.app.ContentFragment;

/**
 * The people of the list that the link names.
 */
public class PersonFragment extends ContentFragment
{
	public static PersonFragment newInstance(String link)
	{
		return withLink(new PersonFragment(), link);
	}
}
