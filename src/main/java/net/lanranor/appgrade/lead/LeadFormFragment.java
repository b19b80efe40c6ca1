package net.lanranor.appgrade.lead;

import android.os.Bundle;

import net.lanranor.framework.app.ContentFragment;

/**
 * The form of a new lead, filled with the credential that was read from a QR code.
 */
public class LeadFormFragment extends ContentFragment
{
	public static final String ARG_CREDENTIAL = "credential";

	public static LeadFormFragment newInstance(String credential)
	{
		Bundle args = new Bundle();
		args.putString(ARG_CREDENTIAL, credential);
		LeadFormFragment fragment = new LeadFormFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
