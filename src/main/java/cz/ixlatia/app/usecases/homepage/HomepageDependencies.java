package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.app.repositories.FavouritesRepository;

import localization.LocalizationProvider;

/**
 * The field names differ from the types: preferences holds the localization provider, and
 * repository holds favourites.
 */
public final class HomepageDependencies {
    public final LocalizationProvider preferences;
    public final FavouritesRepository repository;

    public HomepageDependencies(LocalizationProvider localizationProvider, FavouritesRepository favouritesRepository) {
        this.preferences = localizationProvider;
        this.repository = favouritesRepository;
    }
}
