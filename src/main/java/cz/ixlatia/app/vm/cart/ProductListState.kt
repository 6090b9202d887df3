/*
 * Builds a reactive chain over the view model's cart repository. Its pending changes and its
 * observeAll stream are passed in together with a BiFunctionAdapter around
 * PriceCompositionWithReviewsCombiner.
 */
package cz.ixlatia.app.vm.cart

import `is`.e_2
import androidx.media3.exoplayer.u_2
import androidx.media3.exoplayer.w_2
import cz.ixlatia.app.tracking.BiFunctionAdapter
import cz.ixlatia.app.tracking.NonEmptyOptionalFilter
import cz.ixlatia.app.tracking.PriceCompositionWithReviewsCombiner
import cz.ixlatia.app.tracking.ViewCartPeekHandler
import cz.ixlatia.domain.common.Optional
import io.reactivex.internal.operators.flowable.h_2
import io.reactivex.internal.operators.flowable.m0_2
import io.reactivex.internal.operators.flowable.m_2

class ProductListState(
    private val cartViewModel: CartViewModel
) : (Optional<*>) -> Unit {

    override fun invoke(it: Optional<*>) {
        val cartRepository = cartViewModel.cartRepository
        val scheduler = us.a_2.b
        val observed = e_2.f(
            cartRepository.pendingChanges,
            cartRepository.observeAll(),
            BiFunctionAdapter(0, PriceCompositionWithReviewsCombiner)
        ).r(scheduler).l(scheduler)
        // NonEmptyOptionalFilter is applied to the result, and a new ViewCartPeekHandler is
        // attached further down the chain.
        val filtered = m_2(observed, u_2(NonEmptyOptionalFilter, 5))
        h_2(
            m0_2(filtered),
            w_2(ViewCartPeekHandler(), 2),
            ps.a_2.d,
            ps.a_2.c
        ).o()
    }
}
