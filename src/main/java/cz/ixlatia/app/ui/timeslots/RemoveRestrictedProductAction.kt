/*
 * Removes a restricted product from the cart by turning the repository's Rx removal call into a
 * flow, filtering and mapping it, and collecting it in the view model's scope. Removal errors go
 * to a continuation on the use case's dispatcher. The view model side then marks the start,
 * handles each result, catches later errors and logs completion.
 */
package cz.ixlatia.app.ui.timeslots

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx2.asFlow
import cz.ixlatia.app.usecases.cart.RemoveProductFromCartErrorContinuation
import cz.ixlatia.app.usecases.cart.RemoveProductFromCartFilterFlow
import cz.ixlatia.app.usecases.cart.RemoveProductFromCartMapFlow
import cz.ixlatia.app.vm.timeslots.RemoveProductErrorHandler
import cz.ixlatia.app.vm.timeslots.RemoveProductFinishLogger
import cz.ixlatia.app.vm.timeslots.RemoveProductResultHandler
import cz.ixlatia.app.vm.timeslots.RemoveProductStarted
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import cz.ixlatia.app.user.cart.CartKey
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartSource

internal class RemoveRestrictedProductAction(
    private val fragment: TimeslotsFragment,
) : (RestrictedProduct) -> Unit {
    override fun invoke(product: RestrictedProduct) {
        val viewModel = fragment.viewModel
        val removeProductFromCart = viewModel.removeProductFromCart
        // Removal request from the cart, run on the use case's dispatcher
        @Suppress("UNCHECKED_CAST")
        val removal = removeProductFromCart.repository.cart.removeProduct(CartSource.Cart, CartKey.Product(product.id, 0L)).asFlow() as Flow<Resource<String>>
        // The catch comes before flowOn, so it handles failures from the removal, filter and map
        // steps on that dispatcher. Errors thrown by the view model handlers further down never
        // reach it.
        val cartFlow = RemoveProductFromCartMapFlow(RemoveProductFromCartFilterFlow(removal)).catch(
                { RemoveProductFromCartErrorContinuation()(this, it) },
            ).flowOn(removeProductFromCart.dispatchers.context)
        // View model side handling, collected in the view model's scope
        val started = cartFlow.onStart { RemoveProductStarted(viewModel)() }
        val handled = started.onEach { RemoveProductResultHandler(viewModel)(it) }
        // This catches failures from the start and result handlers, and any upstream error the
        // continuation rethrows.
        val caught = handled.catch { RemoveProductErrorHandler()(this, it) }
        // Because onCompletion comes after catch, an error that was handled there reaches the
        // logger as a normal completion. launchIn returns at once, and the job stops when the view
        // model scope is cancelled.
        caught.onCompletion { RemoveProductFinishLogger()(this, it) }.launchIn(viewModel.viewModelScope)
    }
}
