/*
 * Holds a DestinationRepository and a ContextSource as public final fields; the constructor stores
 * its arguments in order and does no other work.
 */
package cz.ixlatia.app.usecases.destination;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.DestinationRepository;

public final class DestinationSettingsDependencies {
    public final DestinationRepository repository;
    public final ContextSource dispatchers;

    public DestinationSettingsDependencies(DestinationRepository destinationRepository, ContextSource contextSource) {
        this.repository = destinationRepository;
        this.dispatchers = contextSource;
    }
}
