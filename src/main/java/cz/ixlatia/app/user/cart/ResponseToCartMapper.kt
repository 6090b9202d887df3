package cz.ixlatia.app.user.cart

import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

/**
 * Converts a network result into a resource; the return type is untyped, so callers must cast.
 */
object ResponseToCartMapper : (Result2<*>) -> Any? {
    override fun invoke(response: Result2<*>): Any? {
        return response.networkResultToResource()
    }
}
