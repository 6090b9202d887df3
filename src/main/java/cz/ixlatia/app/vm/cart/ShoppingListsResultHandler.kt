package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.tracking.BeginCheckoutPeekAction
import cz.ixlatia.app.tracking.OptionalNotEmptyFilter
import cz.ixlatia.app.tracking.PriceCompositionCombiner
import cz.ixlatia.app.user.cart.ValidateCartResult
import cz.ixlatia.domain.common.Resource
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.m0_2
import rx.schedulers.Schedulers

class ShoppingListsResultHandler(
    private val viewModel: CartViewModel,
) : (Resource<*>) -> Unit {
    override fun invoke(resultRes: Resource<*>) {
        // Non-success resources are ignored.
        if (resultRes is Resource.Success<*>) {
            // This cast throws if the success data is not a ValidateCartResult.
            val data = resultRes.data as ValidateCartResult?
            if (data != null && data.status == 0) {
                val cartDataSource = viewModel.cartDataSource
                // Zip pairs each pending-changes emission with one cart emission, and all work
                // stays on the io scheduler.
                val filtered = Flowable
                    .zip(
                        cartDataSource.pendingChanges,
                        cartDataSource.observeAll(),
                        PriceCompositionCombiner,
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .filter(OptionalNotEmptyFilter)
                m0_2(filtered)
                    .doOnNext(BeginCheckoutPeekAction())
                    .subscribe()
            }
        }
    }
}
