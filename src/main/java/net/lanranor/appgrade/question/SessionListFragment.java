package net.lanranor.appgrade.question;

import net.lanranor.framework.app.ContentFragment;

/**
 * The sessions that take questions.
 */
public class SessionListFragment extends ContentFragment
{
}
