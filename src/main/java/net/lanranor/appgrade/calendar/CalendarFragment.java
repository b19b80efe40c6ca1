package net.lanranor.appgrade.calendar;

import net.lanranor.framework.app.ContentFragment;

/**
 * The user's calendar.
 */
public class CalendarFragment extends ContentFragment
{
}
