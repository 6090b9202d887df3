/*
 * Exposes networkResultToResource as a function object that turns any NetworkResult into a
 * resource.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object ResponseToResource : Function1<NetworkResult<*>, Any?> {
    override fun invoke(response: NetworkResult<*>): Any? {
        return response.networkResultToResource()
    }
}
