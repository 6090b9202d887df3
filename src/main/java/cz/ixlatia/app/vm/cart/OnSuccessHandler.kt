/*
 * Clears the cart through CartViewModel only when the Resource is Success; any other state is
 * ignored.
 */
package cz.ixlatia.app.vm.cart

import cz.ixlatia.domain.common.Resource

internal class OnSuccessHandler(
    private val cartViewModel: CartViewModel
) : (Resource<*>) -> Unit {
    override fun invoke(resource: Resource<*>) {
        if (resource is Resource.Success) {
            cartViewModel.clearCart()
        }
    }
}
