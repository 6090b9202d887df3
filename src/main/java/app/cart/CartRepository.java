package app.cart;

import cz.ixlatia.common.ConsumableEvent;
import cz.ixlatia.domain.model.CartSource;
import cz.ixlatia.domain.model.CartState;

import io.reactivex.Flowable;

import java.util.List;


public interface CartRepository {
    Flowable<List<CartState>> getCartStates( long sessionId);

    Flowable observeCartCount();

    Flowable observeCartItems();

    Flowable<ConsumableEvent<String>> observeMessages();

    /**
     * The id of the store the cart belongs to, empty while the cart has none.
     */
    Flowable<cz.ixlatia.domain.common.Optional<Long>> getStoreId();

    /**
     * Option id is boxed, so callers can pass null.
     */
    void removeItem(long cartItemId, int quantity, Long cartItemOptionId, CartSource source);

    /**
     * Same arguments as removeItem.
     */
    void addItem( long cartItemId, int quantity, Long cartItemOptionId, CartSource source);
}
