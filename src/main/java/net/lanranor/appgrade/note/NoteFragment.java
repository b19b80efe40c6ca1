package net.lanranor.appgrade.note;

import net.lanranor.framework.app.ContentFragment;

/**
 * The user's notes.
 */
public class NoteFragment extends ContentFragment
{
}
