/*
 * Ignores the incoming resource, restarts the manager's refresh timer and returns whatever
 * resource that restart produces.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource

internal class CartSyncReloadFunction(
    private val manager: CartManagerImpl
) : (Resource<*>) -> Resource<Unit> {
    override fun invoke(syncResult: Resource<*>): Resource<Unit> {
        return manager.restartRefreshTimer()
    }
}
