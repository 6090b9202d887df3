package cz.ixlatia.app.usecases;

import cz.ixlatia.app.repositories.HomepageRepository;

/**
 * Exposes the homepage repository as is; it holds no other state.
 */
public final class RepoHolderUseCase {
    public final HomepageRepository repository;

    public RepoHolderUseCase(HomepageRepository homepageRepository) {
        this.repository = homepageRepository;
    }
}
