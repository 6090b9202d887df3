package cz.ixlatia.app.usecases.announcements;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.FavouritesRepository;

/**
 * Holds the favourites repository and the context source that announcement use cases read from.
 */
public final class AnnouncementsDependencies {
    public final FavouritesRepository repository;
    public final ContextSource dispatchers;

    public AnnouncementsDependencies(FavouritesRepository favouritesRepository, ContextSource contextSource) {
        this.repository = favouritesRepository;
        this.dispatchers = contextSource;
    }
}
