/*
 * Pushes each received resource, unchanged, into the view model's lower upsell subject.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource

class LowerUpsellForwarder(
    private val viewModel: CartViewModel,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.lowerUpsellSubject.onNext(resource)
    }
}
