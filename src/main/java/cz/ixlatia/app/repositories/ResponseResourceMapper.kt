/*
 * Hands each network result to networkResultToResource and returns its resource unchanged, typed
 * as Any?.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object ResponseResourceMapper : (NetworkResult<*>) -> Any? {
    override fun invoke(it: NetworkResult<*>): Any? {
        return networkResultToResource(it)
    }
}
