package net.lanranor.appgrade.company;

import net.lanranor.framework.app.ContentFragment;

/**
 * The companies of the list that the link names.
 */
public class CompanyFragment extends ContentFragment
{
	public static CompanyFragment newInstance(String link)
	{
		return withLink(new CompanyFragment(), link);
	}
}
