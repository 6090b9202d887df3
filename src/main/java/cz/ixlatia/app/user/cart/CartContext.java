package cz.ixlatia.app.user.cart;

import cz.ixlatia.app.models.Destination;
import cz.ixlatia.app.models.Store;

import java.util.List;

/**
 * The destination, store and item list that together describe a cart.
 */
public interface CartContext {

    Destination getDestination();

    List<CartItem> getCartItems();

    Store getStore();
}
