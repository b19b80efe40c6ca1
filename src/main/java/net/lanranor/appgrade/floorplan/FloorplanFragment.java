package net.lanranor.appgrade.floorplan;

import net.lanranor.framework.app.ContentFragment;

/**
 * A floor plan of the event, by name.
 */
public class FloorplanFragment extends ContentFragment
{
	public static FloorplanFragment newInstance(String name)
	{
		return withLink(new FloorplanFragment(), name);
	}
}
