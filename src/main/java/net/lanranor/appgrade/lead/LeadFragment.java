package net.lanranor.appgrade.lead;

import net.lanranor.framework.app.ContentFragment;

/**
 * The collected leads of the list that the link names.
 */
public class LeadFragment extends ContentFragment
{
	public static LeadFragment newInstance(String link)
	{
		return withLink(new LeadFragment(), link);
	}
}
