/*
 * Casts its argument to a NetworkResult with an optional Unit payload and returns what
 * networkResultToUnitResource makes of it.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToUnitResource
import kotlin.jvm.internal.Lambda
import network.result.NetworkResult

class ApiResponseToResourceMapper : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val it = p1 as NetworkResult<Unit?>
        return networkResultToUnitResource(it)
    }
}
