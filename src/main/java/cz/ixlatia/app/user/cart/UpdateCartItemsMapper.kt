/*
 * Sends a batch of cart item updates to the v2 cart API and maps the response through
 * CartUpdateResponseHandler, which also receives the original product changes.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.CartResponseConverter
import cz.ixlatia.api.dto.request.cart.CartUpdateRequestDto
import cz.ixlatia.api.dto.request.cart.CartItemUpdateRequestDto
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable

internal class UpdateCartItemsMapper(
    private val cartManager: CartManagerImpl,
    private val productChanges: List<CartItemChange>
) : (List<CartItemUpdateRequestDto>) -> Observable<Resource<ChangesSyncResult>> {

    override fun invoke(cartItemUpdates: List<CartItemUpdateRequestDto>): Observable<Resource<ChangesSyncResult>> =
        if (cartItemUpdates.isEmpty()) Observable.just(Resource.Success(ChangesSyncResult(0))) else {
            cartManager.cartV2Api.api.updateCart(CartUpdateRequestDto(cartItemUpdates), "v2")
                .map(CartResponseConverter(cartManager.cartV2Api)::invoke)
                .observeOn(cartManager.cartV2Api.scheduler)
                .toObservable()
                .map(CartUpdateResponseHandler(cartManager, productChanges))
        }
}
