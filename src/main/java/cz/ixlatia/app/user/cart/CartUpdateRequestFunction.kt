/*
 * Builds the cart update call for the given items with API version "v3". It chains the call with
 * the review response mapper, the API scheduler, a changes handler that also receives the
 * originating product changes, and a throwable-to-sync-error mapper.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.CartReviewResponseMapper3
import cz.ixlatia.api.dto.request.cart.CartUpdateRequestDto

class CartUpdateRequestFunction(
    private val cartManager: CartManagerImpl,
    private val productChanges: List<CartItemChange>
) : (List<CartItem>) -> Any {
    override fun invoke(itemsList: List<CartItem>): Any {
        val cartApi = cartManager.cartApi
        val request = cartApi.cartService.updateCart(CartUpdateRequestDto(itemsList), "v3")
        val response = io.reactivex.internal.operators.single.k_2(request, CartReviewResponseMapper3(cartApi)::invoke)
            .j(cartApi.scheduler)
            .l()
        return io.reactivex.internal.operators.observable.w_2(
            response.v(CartChangesResponseHandler(cartManager, productChanges)::invoke),
            ThrowableToSyncErrorResult::invoke
        )
    }
}
