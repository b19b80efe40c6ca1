package net.lanranor.appgrade.floorplan;

import android.support.v4.app.Fragment;

/**
 * Gives the screen of a floor plan; a null name gives the event's plan.
 */
public class FloorplanManager
{
	public static Fragment showFloorplan(String name)
	{
		return FloorplanFragment.newInstance(name);
	}
}
