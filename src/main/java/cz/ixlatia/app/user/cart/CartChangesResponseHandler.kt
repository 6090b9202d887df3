/*
 * Handles the server reply to a batch of cart item changes: on success the changes are first saved
 * to cart storage, then every result is mapped by CartResponseHandler, and an error raised there
 * becomes a resource via ErrorToMessageMapper.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable
import network.Result

internal class CartChangesResponseHandler(
        private val manager: CartManagerImpl,
        private val productChanges: List<CartItemChange>)
    : (Result<CartDto>) -> Observable<Resource<Unit>> {
    override fun invoke(result: Result<CartDto>): Observable<Resource<Unit>> {
        if (result is Result.Success) {
            manager.cartStorage.saveChanges(productChanges)
        }
        return Observable.just(result)
                .map(CartResponseHandler(manager))
                .onErrorReturn(ErrorToMessageMapper)
    }

}
