package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/**
 * Converts to a Resource with no data mapping step.
 */
object ApiResponseToResource : Function1<Result2<*>, Any?> {
    override fun invoke(result: Result2<*>): Any? {
        return result.networkResultToResource()
    }
}
