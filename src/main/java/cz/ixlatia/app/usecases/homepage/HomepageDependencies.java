/*
 * Pairs a HomepageDataProvider, stored in the field named preferences, with a
 * ClosedAnnouncementsRepository; the constructor sets both references once.
 */
package cz.ixlatia.app.usecases.homepage;

import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository;

import localization.HomepageDataProvider;

public final class HomepageDependencies {
    public final HomepageDataProvider preferences;
    public final ClosedAnnouncementsRepository repository;

    public HomepageDependencies(HomepageDataProvider localizationProvider, ClosedAnnouncementsRepository closedAnnouncementsRepository) {
        this.preferences = localizationProvider;
        this.repository = closedAnnouncementsRepository;
    }
}
