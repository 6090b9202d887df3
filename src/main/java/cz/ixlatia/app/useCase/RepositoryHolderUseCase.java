package cz.ixlatia.app.useCase;

import cz.ixlatia.app.repositories.CartHolder;

/**
 * Exposes the cart holder as repository; it holds no other state.
 */
public final class RepositoryHolderUseCase {
    public final CartHolder repository;

    public RepositoryHolderUseCase(CartHolder cartHolder) {
        this.repository = cartHolder;
    }
}
