/*
 * Ignores the resource's contents and restarts the cart manager's refresh timer on every call.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal class ReloadOnResource(private val cartManager: CartManagerImpl) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) { cartManager.restartRefreshTimer() }
}
