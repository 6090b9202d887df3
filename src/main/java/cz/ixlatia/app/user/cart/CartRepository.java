package cz.ixlatia.app.user.cart;

import cz.ixlatia.domain.common.Optional;
import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.common.Response;
import cz.ixlatia.domain.model.CartSource;
import cz.ixlatia.domain.model.cart.CartItemReview;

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
    io.reactivex.Observable findByProductId(String productId);

    long getCartId();

    io.reactivex.Flowable<List<CartItem>> getCartItems();

    io.reactivex.Single getCartSingle();

    io.reactivex.Single getCartTotalSingle();

    io.reactivex.subjects.BehaviorSubject getCartSubject();

    io.reactivex.subjects.BehaviorSubject getChangesSubject();

    io.reactivex.Flowable<Boolean> isCartSynced();

    io.reactivex.Flowable items();

    io.reactivex.Flowable observeAll();

    io.reactivex.Observable observeAllItems();

    io.reactivex.Observable observeById(long itemId);

    io.reactivex.Observable observeCart();

    io.reactivex.Observable observeCartCount();

    /** The id of the cart's store, empty while there is no cart. */
    io.reactivex.Observable<Optional<Long>> observeStoreId();

    /** The cart states of the product. */
    io.reactivex.Flowable<List<cz.ixlatia.domain.model.CartState>> getCartStates(long productId);

    io.reactivex.Observable observeCartInfo();

    /**
     * The Optional lets the stream emit a value even when there is no cart resource.
     */
    io.reactivex.Flowable<Optional<Resource<CartContext>>> observeCartResource();

    io.reactivex.Observable observeCartState();

    io.reactivex.Flowable<List<CartItemReview>> observeChanges();

    io.reactivex.Flowable observeItem(long itemId);

    io.reactivex.Flowable<List<CartItemChange>> observePendingChanges();

    io.reactivex.Observable observeProduct(long productId);

    io.reactivex.Flowable observeSummary();

    io.reactivex.Flowable observeTotal();

    io.reactivex.Observable observeStoreCart(long storeId);

    io.reactivex.Observable observeStatus();

    /**
     * The amount is an int, while updateQuantity takes a long quantity plus an int delta.
     */
    io.reactivex.Observable removeFromCart(int amount, CartSource cartSource, CartItem.CartItemNormal cartItemNormal);

    void sync();

    void updateQuantity(long productId, long quantity, int delta, CartSource source);

    /** Closes the cart banner of this type on the server; the answer is the new cart review. */
    io.reactivex.Observable<Resource<?>> resolveConflict(String bannerType);

    /** Keeps an unavailable product in the cart; the answer is the new cart review. */
    io.reactivex.Observable<Resource<?>> restoreProduct(long productId);

    /** Takes a gift out of the cart; the answer is the new cart review. */
    io.reactivex.Observable<Resource<?>> removeGift(long productId);

    /** Takes the whole line out of the cart. */
    io.reactivex.Observable<Resource<?>> removeProduct(CartSource source, CartKey.Product key);

    /** Sets the line to this many pieces. */
    io.reactivex.Observable<Resource<?>> setQuantity(int quantity, CartSource source, CartKey.Product key);

    /** Empties the cart on the server and here. */
    io.reactivex.Observable<Resource<?>> clearCartRequest();

    /** The last cart review loaded (or the error of loading it); empty before the first load. */
    io.reactivex.Observable<Optional<Resource<Object>>> observeCartReview();

    /** Whether the cart can go to checkout: Processing, then a ValidateCartResult. */
    io.reactivex.Observable<Resource<?>> validateCart();

}
