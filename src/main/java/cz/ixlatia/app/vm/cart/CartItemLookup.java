/*
 * Finds the review entry that matches a cart item on both product id and price id, and turns the
 * match into a CartItemProduct through CartItemProductMapper.
 */
package cz.ixlatia.app.vm.cart;

import cz.ixlatia.app.user.cart.CartItem;
import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.OptionalKt;

import java.util.Iterator;
import java.util.List;

public final class CartItemLookup {

    public static final CartItemProduct findCartItem(CartItem item, List<CartItem.CartItemReview2> reviewItems) {
        long productId = item.getProductId();
        long priceId = item.getPriceId();
        Optional optItem;
        try {
            Iterator<CartItem.CartItemReview2> iterator = reviewItems.iterator();
            CartItem.CartItemReview2 cartItem;
            // The loop stops at the first entry whose product id and price id both match. If the
            // list runs out first, cartItem ends as null.
            do {
                if (!iterator.hasNext()) {
                    cartItem = null;
                    break;
                }
                cartItem = iterator.next();
            } while(!(cartItem.getProductId() == productId && cartItem.getPriceId() == priceId));

            optItem = OptionalKt.toOptional(cartItem);
        } catch (Throwable e) {
            optItem = OptionalKt.toOptional(null);
        }
        return (CartItemProduct) optItem.peek(CartItemProductMapper.INSTANCE);
    }
}
