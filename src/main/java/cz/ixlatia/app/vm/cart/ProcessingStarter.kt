package cz.ixlatia.app.vm.cart

import androidx.lifecycle.m0_2
import cz.ixlatia.domain.common.Resource
import ls.c_2

internal class ProcessingStarter(
    private val result: m0_2<Resource<Unit>>,
    private val cartViewModel: CartViewModel
) : (c_2) -> Unit {
    /**
     * Runs when the work starts and marks both the review subject and the result as Processing.
     */
    override fun invoke(disposable: c_2) {
        cartViewModel.cartReviewSubject.f(Resource.Processing())
        result.i(Resource.Processing())
    }
}
