package cz.ixlatia.app.repositories

import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/**
 * Same conversion as ApiResponseToResource, with no data mapping.
 */
object ResponseToResource : Function1<Result2<*>, Any?> {
    override fun invoke(response: Result2<*>): Any? {
        return response.networkResultToResource()
    }
}
