/*
 * Single callback asking to open the delisted favourites.
 */
package cz.ixlatia.app.ui.favorite;

public interface FavoriteActions {
    void onOpenDelisted();
}
