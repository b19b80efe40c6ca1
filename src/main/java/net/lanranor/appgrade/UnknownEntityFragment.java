package net.lanranor.appgrade;

import net.lanranor.framework.app.ContentFragment;

/**
 * Shown for a mode that the app doesn't know.
 */
public class UnknownEntityFragment extends ContentFragment
{
}
