package net.lanranor.navigationmanager;

import android.support.v4.app.Fragment;

import net.lanranor.appgrade.UnknownEntityFragment;
import net.lanranor.appgrade.lead.LeadDetailFragment;
import net.lanranor.framework.app.BaseActivity;

/**
 * Maps a mode with a numeric id to the detail screen that opens it; a mode with no detail screen
 * gets UnknownEntityFragment.
 */
public class DetailFragmentManager
{
	public static Fragment open(BaseActivity activity, String mode, long id)
	{
		switch (mode)
		{
			case "lead": return LeadDetailFragment.newInstance(id);
			default: return new UnknownEntityFragment();
		}
	}
}
