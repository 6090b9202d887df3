/*
 * Reacts to a cart validation result. Only a success with status 0 starts the work: it pairs
 * pending changes with all cart items, keeps the first combination that passes the non-empty
 * filter, and runs the begin-checkout action on it.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.tracking.BeginCheckoutPeekAction
import cz.ixlatia.app.tracking.OptionalNotEmptyFilter
import cz.ixlatia.app.tracking.PriceCompositionCombiner
import cz.ixlatia.app.user.cart.ValidateCartResult
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class ShoppingListsResultHandler(
    private val viewModel: CartViewModel,
) : (Resource<*>) -> Unit {
    override fun invoke(resultRes: Resource<*>) {
        if (resultRes is Resource.Success<*>) {
            val data = resultRes.data as ValidateCartResult?
            if (data != null && data.status == 0) {
                val cartDataSource = viewModel.cartDataSource
                // zip pairs the nth pending-change emission with the nth cart snapshot.
                // Subscription and downstream work both run on the IO scheduler.
                val filtered = Flowable
                    .zip(
                        cartDataSource.pendingChanges,
                        cartDataSource.observeAll(),
                        BiFunction(PriceCompositionCombiner),
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .filter(OptionalNotEmptyFilter)
                // take(1) completes after the first passing combination, and the returned
                // Disposable is discarded.
                filtered.take(1)
                    .doOnNext(BeginCheckoutPeekAction())
                    .subscribe()
            }
        }
    }
}
