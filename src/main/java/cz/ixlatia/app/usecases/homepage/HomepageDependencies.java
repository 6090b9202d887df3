package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.app.repositories.FavouritesRepository;

import localization.HomepageDataProvider;

/**
 * The field names differ from the types: preferences holds the localization provider, and
 * repository holds favourites.
 */
public final class HomepageDependencies {
    public final HomepageDataProvider preferences;
    public final FavouritesRepository repository;

    public HomepageDependencies(HomepageDataProvider localizationProvider, FavouritesRepository favouritesRepository) {
        this.preferences = localizationProvider;
        this.repository = favouritesRepository;
    }
}
