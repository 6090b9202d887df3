/*
 * Same delegation as ApiResponseMapper: each network result goes to networkResultToUnitResource,
 * and its result is returned.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToUnitResource
import network.result.NetworkResult

object ApiResponseToResult : (NetworkResult<*>) -> Any? {
    override fun invoke(it: NetworkResult<*>): Any? {
        return networkResultToUnitResource(it)
    }
}
