package cz.ixlatia.app.vm.cart

import cz.ixlatia.app.user.cart.CartReviewSyncResult
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource
import io.reactivex.functions.Consumer

/**
 * The answer to a change of the cart's pieces (a removal or a new quantity): a failure goes to the
 * cart's sync results (status 1), which the screen shows once.
 */
class RemoveProductResultConsumer(
    private val viewModel: CartViewModel,
) : Consumer<Resource<*>> {
    override fun accept(resource: Resource<*>) {
        if (resource is Resource.Error) {
            viewModel.cartEventSubject.onNext(ConsumableEvent(CartReviewSyncResult(1, resource.message)))
        }
    }
}
