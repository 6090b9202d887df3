/*
 * Holds three collaborators as public fields: the user repository as userStore, the homepage
 * repository as configStore and the coroutine context source as dispatchers. It adds no behaviour.
 */
package cz.ixlatia.app.useCase;

import cz.ixlatia.app.repositories.HomepageRepository;
import cz.ixlatia.app.user.UserRepository2;

import app.coroutine.context.ContextSource;

public final class CombinedDataUseCase {
    public final ContextSource dispatchers;
    public final HomepageRepository configStore;
    public final UserRepository2 userStore;

    public CombinedDataUseCase(UserRepository2 userRepository2, HomepageRepository homepageRepository, ContextSource contextSource) {
        this.userStore = userRepository2;
        this.configStore = homepageRepository;
        this.dispatchers = contextSource;
    }
}
