package net.lanranor.appgrade.webview;

import net.lanranor.framework.app.ContentFragment;

/**
 * The web pages of the list that the link names.
 */
public class WebviewListFragment extends ContentFragment
{
	public static WebviewListFragment newInstance(String link)
	{
		return withLink(new WebviewListFragment(), link);
	}
}
