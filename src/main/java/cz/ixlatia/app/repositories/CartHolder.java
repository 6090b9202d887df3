/*
 * Keeps the CartRepository passed to the constructor in a public final field for other code to
 * read.
 */
package cz.ixlatia.app.repositories;

import cz.ixlatia.app.user.cart.CartRepository;

public final class CartHolder {
    public final CartRepository cart;

    public CartHolder(CartRepository cartRepository) {
        this.cart = cartRepository;
    }
}
