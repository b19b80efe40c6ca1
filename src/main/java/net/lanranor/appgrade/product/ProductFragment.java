package net.lanranor.appgrade.product;

import net.lanranor.framework.app.ContentFragment;

/**
 * The products of the list that the link names.
 */
public class ProductFragment extends ContentFragment
{
	public static ProductFragment newInstance(String link)
	{
		return withLink(new ProductFragment(), link);
	}
}
