/*
 * Pushes each received resource, unchanged, into the view model's upper upsell subject.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource

class UpperUpsellForwarder(
    private val viewModel: CartViewModel,
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        viewModel.upperUpsellSubject.onNext(resource)
    }
}
