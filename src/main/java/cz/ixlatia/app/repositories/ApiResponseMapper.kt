package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToUnitResource
import network.result.Result2

/**
 * Function-object wrapper so networkResultToUnitResource can be passed as a mapper.
 */
object ApiResponseMapper : (Result2<*>) -> Any? {
    override fun invoke(it: Result2<*>): Any? {
        return networkResultToUnitResource(it)
    }
}
