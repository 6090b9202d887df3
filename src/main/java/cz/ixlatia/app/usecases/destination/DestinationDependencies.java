/*
 * Groups a DestinationRepository with a ContextSource for coroutine dispatch; both references are
 * set once in the constructor and exposed as public final fields.
 */
package cz.ixlatia.app.usecases.destination;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.DestinationRepository;

public final class DestinationDependencies {
    public final DestinationRepository repository;
    public final ContextSource dispatchers;

    public DestinationDependencies(DestinationRepository destinationRepository, ContextSource contextSource) {
        this.repository = destinationRepository;
        this.dispatchers = contextSource;
    }
}
