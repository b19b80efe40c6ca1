package net.lanranor.appgrade.mail;

import net.lanranor.framework.app.ContentFragment;

/**
 * The user's messages.
 */
public class MailFragment extends ContentFragment
{
}
