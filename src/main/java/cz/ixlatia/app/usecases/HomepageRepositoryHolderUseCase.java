/*
 * Wraps a HomepageRepository, exposed as the public repository field, with no behaviour of its
 * own.
 */
package cz.ixlatia.app.usecases;

import cz.ixlatia.app.repositories.HomepageRepository;

public final class HomepageRepositoryHolderUseCase {
    public final HomepageRepository repository;

    public HomepageRepositoryHolderUseCase(HomepageRepository homepageRepository) {
        this.repository = homepageRepository;
    }
}
