package cz.ixlatia.app.user.cart.storage;

import cz.ixlatia.app.user.cart.CartItem;
import cz.ixlatia.app.user.cart.CartItemChange;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

/**
 * Storage for cart data in two separate streams: pending item changes, inserted one at a time or
 * replaced as a whole list, and cart items saved in bulk, both observed as Flowables.
 */
public interface CartStorage {
    void deleteAll();

    io.reactivex.Flowable<List<CartItemChange>> getAllItems();

    io.reactivex.Flowable<List<CartItem>> getCartItems();

    void insert(CartItemChange cartItemChange);

    Flowable observeItem(long productId);

    void replaceAll(List<CartItemChange> changes);

    void save(ArrayList<CartItem> items);

}
