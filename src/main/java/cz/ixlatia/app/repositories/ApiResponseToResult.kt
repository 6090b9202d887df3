package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToUnitResource
import network.result.Result2

/**
 * Same mapping as ApiResponseMapper; both call networkResultToUnitResource.
 */
object ApiResponseToResult : (Result2<*>) -> Any? {
    override fun invoke(it: Result2<*>): Any? {
        return networkResultToUnitResource(it)
    }
}
