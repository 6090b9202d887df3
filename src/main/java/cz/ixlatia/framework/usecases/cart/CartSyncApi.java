package cz.ixlatia.framework.usecases.cart;

import cz.ixlatia.domain.common.Response;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

/**
 * Declares a suspend-shaped fetch of one cart by id, which yields an empty Response.
 */
public interface CartSyncApi {
    Object fetchCart(long cartId, Continuation<? super Response<Unit>> continuation);
}
