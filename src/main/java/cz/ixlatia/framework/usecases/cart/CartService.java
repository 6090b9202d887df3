/*
 * Declares cart operations: observing cart states by cart id, and changing a variant's cart entry.
 */
package cz.ixlatia.framework.usecases.cart;

import cz.ixlatia.domain.model.CartSource;
import cz.ixlatia.domain.model.CartState;

import java.util.List;

import io.reactivex.Flowable;

public interface CartService {
    Flowable<List<CartState>> getCartStates(long cartId);
    /**
     * The product id may be null; the cart source tells where the change came from.
     */
    void updateCart(long variantId, Long productId, CartSource cartSource);
    void setQuantity(long variantId, int quantity, Long productId, CartSource cartSource);
}
