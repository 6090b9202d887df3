package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource
import io.reactivex.functions.Consumer

/** A resolved conflict changes the cart: it is loaded again. */
class ConflictResolvedConsumer(
    private val viewModel: CartViewModel,
) : Consumer<Resource<*>> {
    override fun accept(resource: Resource<*>) {
        if (resource is Resource.Success) viewModel.refresh()
    }
}
