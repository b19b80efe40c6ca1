package net.lanranor.appgrade.login;

import net.lanranor.framework.app.ContentFragment;

/**
 * The logged-in user's profile.
 */
public class ProfileFragment extends ContentFragment
{
}
