/*
 * Bundles a ClosedAnnouncementsRepository with the ContextSource that supplies coroutine contexts,
 * as two public final fields set once by the constructor.
 */
package cz.ixlatia.app.usecases.announcements;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository;

public final class AnnouncementsDependencies {
    public final ClosedAnnouncementsRepository repository;
    public final ContextSource dispatchers;

    public AnnouncementsDependencies(ClosedAnnouncementsRepository closedAnnouncementsRepository, ContextSource contextSource) {
        this.repository = closedAnnouncementsRepository;
        this.dispatchers = contextSource;
    }
}
