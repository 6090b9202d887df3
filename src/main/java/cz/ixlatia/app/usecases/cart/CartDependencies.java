/*
 * Carries a CartHolder and ContextSource pair as its own type; the constructor only assigns its
 * two arguments to public final fields.
 */
package cz.ixlatia.app.usecases.cart;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.CartHolder;

public final class CartDependencies {
    public final CartHolder repository;
    public final ContextSource dispatchers;

    public CartDependencies(CartHolder cartHolder, ContextSource contextSource) {
        this.repository = cartHolder;
        this.dispatchers = contextSource;
    }
}
