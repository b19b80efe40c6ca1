/*
 * Builds the detail screen of one lead, whose only argument is the lead's id.
 */
package net.lanranor.appgrade.lead;

import android.os.Bundle;

import net.lanranor.framework.app.ContentFragment;

/**
 * One collected lead, by its id.
 */
public class LeadDetailFragment extends ContentFragment
{
	public static final String ARG_ID = "id";

	public static LeadDetailFragment newInstance(long id)
	{
		Bundle args = new Bundle();
		// Stored as a long, so it has to be read back with getLong.
		args.putLong(ARG_ID, id);
		LeadDetailFragment fragment = new LeadDetailFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
