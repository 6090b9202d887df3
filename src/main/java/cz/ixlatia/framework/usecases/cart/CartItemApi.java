/*
 * Declares analytics tracking for cart additions and removals of a variant and quantity, each
 * tagged with a screen id.
 */
package cz.ixlatia.framework.usecases.cart;

import app.analytics.ScreenId;
import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface CartItemApi {
    Object trackAddToCart(long variantId, int quantity, ScreenId source, Continuation<? super Unit> continuation);

    Object trackRemoveFromCart(long variantId, int quantity, ScreenId source, Continuation<? super Unit> continuation);
}
