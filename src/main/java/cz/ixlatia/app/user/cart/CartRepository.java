package cz.ixlatia.app.user.cart;

import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.CartSource;

import java.util.List;

/**
 * Cart operations plus reactive views of the cart, its items, changes and sync state.
 */
public interface CartRepository {
    io.reactivex.Observable addAllTo(CartSource cartSource, CartItem.CartItemNormal cartItemNormal);

    /**
     * relatedId is a boxed Long, so it may be null, unlike productId.
     */
    void addItem(long productId, Long relatedId, int quantity, CartSource cartSource);

    io.reactivex.Observable addToCart(CartItem.CartItemNormal cartItemNormal, CartSource.Cart cart);

    void cancelSync();

    void clear();

    void clearCartSync();

    Object execute(CartCommand cartCommand);

    Response fetchItem(long itemId);

    /**
     * The product id is a String here, while observeProduct and addItem take a long.
     */
    io.reactivex.internal.operators.observable.f0_2 findByProductId(String productId);

    long getCartId();

    io.reactivex.Flowable<List<CartItem>> getCartItems();

    io.reactivex.internal.operators.single.f_2 getCartSingle();

    io.reactivex.internal.operators.single.d_2 getCartTotalSingle();

    io.reactivex.subjects.a_2 getCartSubject();

    io.reactivex.subjects.a_2 getChangesSubject();

    io.reactivex.Flowable<Boolean> isCartSynced();

    io.reactivex.internal.operators.flowable.g0_2 items();

    io.reactivex.internal.operators.flowable.g0_2 observeAll();

    io.reactivex.internal.operators.observable.h_2 observeAllItems();

    io.reactivex.internal.operators.observable.d_2 observeById(long itemId);

    io.reactivex.internal.operators.observable.d_2 observeCart();

    io.reactivex.internal.operators.observable.d_2 observeCartCount();

    io.reactivex.internal.operators.observable.f0_2 observeCartInfo();

    /**
     * The Optional lets the stream emit a value even when there is no cart resource.
     */
    io.reactivex.Flowable<Optional<Resource<Cart>>> observeCartResource();

    io.reactivex.internal.operators.observable.g_2 observeCartState();

    io.reactivex.Flowable<List<CartItemReview>> observeChanges();

    io.reactivex.internal.operators.flowable.w_2 observeItem(long itemId);

    io.reactivex.Flowable<List<PendingCartChange>> observePendingChanges();

    io.reactivex.internal.operators.observable.d_2 observeProduct(long productId);

    io.reactivex.internal.operators.flowable.w_2 observeSummary();

    io.reactivex.internal.operators.flowable.w_2 observeTotal();

    io.reactivex.internal.operators.observable.d_2 observeStoreCart(long storeId);

    io.reactivex.internal.operators.observable.u_2 observeStatus();

    /**
     * The amount is an int, while updateQuantity takes a long quantity plus an int delta.
     */
    io.reactivex.Observable removeFromCart(int amount, CartSource cartSource, CartItem.CartItemNormal cartItemNormal);

    void sync();

    void updateQuantity(long productId, long quantity, int delta, CartSource source);

}
