/*
 * Holder that hands a FavoriteRepository to the delisted-favourites code; the reference is set
 * once in the constructor and cannot be reassigned.
 */
package cz.ixlatia.app.ui.delistedfavs;

import cz.ixlatia.domain.repository.FavoriteRepository;

public final class DelistedFavsDependencies {
    public final FavoriteRepository favoriteRepository;

    public DelistedFavsDependencies(FavoriteRepository favoriteRepository) {
        this.favoriteRepository = favoriteRepository;
    }
}
