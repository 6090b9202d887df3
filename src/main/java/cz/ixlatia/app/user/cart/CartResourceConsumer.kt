/*
 * Ignores the received resource and calls the owner's clearCartSync.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

class CartResourceConsumer(private val owner: CartManagerImpl) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        owner.clearCartSync()
    }
}
