package net.lanranor.appgrade.feedback;

import net.lanranor.framework.app.ContentFragment;

/**
 * The feedback form that the link names.
 */
public class FeedbackFragment extends ContentFragment
{
	public static FeedbackFragment newInstance(String link)
	{
		return withLink(new FeedbackFragment(), link);
	}
}
