package cz.ixlatia.app.vm.cart

import io.reactivex.Flowable
import androidx.media3.exoplayer.u_2
import androidx.media3.exoplayer.w_2
import cz.ixlatia.app.tracking.FunctionAdapter2
import cz.ixlatia.app.tracking.NonEmptyOptionalFilter
import cz.ixlatia.app.tracking.PriceCompositionWithReviewsCombiner
import cz.ixlatia.app.tracking.ViewCartPeekHandler
import cz.ixlatia.domain.common.Optional
import io.reactivex.Flowable

class ProductListState(
    private val cartViewModel: CartViewModel
) : (Optional<*>) -> Unit {

    /**
     * The argument is not read; every call builds a new chain from the repository.
     */
    override fun invoke(it: Optional<*>) {
        val cartRepository = cartViewModel.cartRepository
        val scheduler = io.reactivex.schedulers.Schedulers.io()
        // Pending changes and all cart items are combined through
        // PriceCompositionWithReviewsCombiner.
        val observed = Flowable.combineLatest(
            cartRepository.observePendingChanges(),
            cartRepository.observeAll(),
            FunctionAdapter2(0, PriceCompositionWithReviewsCombiner)
        ).subscribeOn(scheduler).l(scheduler)
        // NonEmptyOptionalFilter drops empty Optionals before ViewCartPeekHandler sees them.
        val filtered = observed.filter(u_2(NonEmptyOptionalFilter, 5))
        io.reactivex.internal.operators.flowable.FlowableDoOnEach(
            filtered.take(1),
            w_2(ViewCartPeekHandler(), 2),
            io.reactivex.internal.functions.Functions.emptyConsumer(),
            io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.functions.Functions.EMPTY_ACTION
        ).subscribe()
    }
}
