package cz.ixlatia.app.ui.timeslots

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.flowOn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.catch
import converters.FlowConverters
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
import kotlinx.coroutines.flow.z_2

internal class RemoveRestrictedProductAction(
    private val fragment: TimeslotsFragment,
) : (RestrictedProduct) -> Unit {
    /**
     * Builds and starts a separate removal request for one product on each call; repeated taps are
     * not merged.
     */
    override fun invoke(product: RestrictedProduct) {
        val viewModel = fragment.getViewModel()
        val removeProductFromCart = viewModel.removeProductFromCart
        // Removal request from the cart, run on the use case's dispatcher
        val removal = FlowConverters.asFlow(removeProductFromCart.cartRepository.api.removeProduct(product.id))
        // Mapping, filtering and the error continuation of the removal run on the use case's IO
        // dispatcher.
        val cartFlow = RemoveProductFromCartFilterFlow(z_2(RemoveProductFromCartMapFlow(removal))).catch(
                RemoveProductFromCartErrorContinuation(null),
            ).flowOn(removeProductFromCart.dispatchers.context)
        // View model side handling, collected in the view model's scope
        val started = cartFlow.onStart(RemoveProductStarted(viewModel, null))
        val handled = started.onEach(RemoveProductResultHandler(viewModel, null))
        val caught = handled.catch(RemoveProductErrorHandler(null))
        caught.onCompletion(RemoveProductFinishLogger(null)).launchIn(viewModel.viewModelScope)
    }
}
