/*
 * Pairs the CartHolder with a ContextSource in two public final fields, set once in the
 * constructor and never reassigned.
 */
package cz.ixlatia.app.usecases.cart;

import app.coroutine.context.ContextSource;

import cz.ixlatia.app.repositories.CartHolder;

public final class CartActionDependencies {
    public final CartHolder repository;
    public final ContextSource dispatchers;

    public CartActionDependencies(CartHolder cartHolder, ContextSource contextSource) {
        this.repository = cartHolder;
        this.dispatchers = contextSource;
    }
}
