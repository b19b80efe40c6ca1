package net.lanranor.appgrade.favorite;

import net.lanranor.framework.app.ContentFragment;

/**
 * The user's favorites.
 */
public class FavoriteFragment extends ContentFragment
{
}
