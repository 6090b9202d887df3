/*
 * Chooses the cart validation stream from connectivity. Offline gives a single connection error;
 * online validates the cart through the view model's repository.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Resource
import io.reactivex.Observable

class InternetConnectionCheck(
    private val viewModel: CartViewModel,
) : (Boolean) -> Observable<*> {
    override fun invoke(hasInternet: Boolean): Observable<*> {
        return if (!hasInternet) {
            // The connection error carries no message.
            Observable.just(Resource.Error<Any>(ErrorSource.CONNECTION, null))
        } else {
            // Each result goes to ShoppingListsResultHandler, and a stream error becomes a final
            // THROWABLE error resource.
            viewModel.cartRepository.validateCart()
                .doOnNext(ShoppingListsResultHandler(viewModel))
                .onErrorReturn(ThrowableToErrorMapper)
        }
    }
}
