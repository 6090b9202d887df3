/*
 * Wraps a CartHolder, exposed as the public repository field, and adds no behaviour.
 */
package cz.ixlatia.app.useCase;

import cz.ixlatia.app.repositories.CartHolder;

public final class CartHolderUseCase {
    public final CartHolder repository;

    public CartHolderUseCase(CartHolder cartHolder) {
        this.repository = cartHolder;
    }
}
