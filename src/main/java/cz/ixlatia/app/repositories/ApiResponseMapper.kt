/*
 * Delegates each network result to networkResultToUnitResource and returns its outcome unchanged,
 * typed as Any?.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToUnitResource
import network.result.NetworkResult

object ApiResponseMapper : (NetworkResult<*>) -> Any? {
    override fun invoke(it: NetworkResult<*>): Any? {
        return networkResultToUnitResource(it)
    }
}
