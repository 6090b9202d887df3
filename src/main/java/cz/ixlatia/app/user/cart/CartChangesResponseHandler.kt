package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable
import network.result.Result2

internal class CartChangesResponseHandler(
        private val manager: CartManagerImpl,
        private val productChanges: List<CartItemChange>)
    : (Result2<CartDto>) -> Observable<Resource<Unit>> {
    override fun invoke(result: Result2<CartDto>): Observable<Resource<Unit>> {
        // Changes are stored only when the server accepted them.
        if (result is Result2.Success) {
            manager.cartStorage.replaceAll(productChanges)
        }
        // Mapping errors become items rather than ending the stream.
        return Observable.just(result)
                .map(CartResponseHandler(manager))
                .onErrorReturn(ErrorToMessageMapper)
    }

}
