/*
 * Wraps the domain UserRepository in the public repository field, with no behaviour of its own.
 */
package cz.ixlatia.app.useCase;

import cz.ixlatia.domain.repository.UserRepository;

public final class UserRepositoryUseCase {
    public final UserRepository repository;

    public UserRepositoryUseCase(UserRepository userRepository) {
        this.repository = userRepository;
    }
}
