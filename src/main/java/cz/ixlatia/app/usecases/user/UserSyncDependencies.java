/*
 * Gathers four collaborators in public final fields: a UserRepository2 as userManager, a
 * HomepageRepository, an AnalyticsTracker stored under the name sessionStore, and a ContextSource.
 * The constructor assigns them in argument order.
 */
package cz.ixlatia.app.usecases.user;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.HomepageRepository;
import cz.ixlatia.app.user.UserRepository2;

import analytics.AnalyticsTracker;

public final class UserSyncDependencies {
    public final UserRepository2 userManager;
    public final HomepageRepository repository;
    public final AnalyticsTracker sessionStore;
    public final ContextSource dispatchers;

    public UserSyncDependencies(UserRepository2 userRepository2, HomepageRepository homepageRepository, AnalyticsTracker analyticsTracker, ContextSource contextSource) {
        this.userManager = userRepository2;
        this.repository = homepageRepository;
        this.sessionStore = analyticsTracker;
        this.dispatchers = contextSource;
    }
}
