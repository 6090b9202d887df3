/*
 * Converts a network result into a resource using the shared networkResultToResource extension.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object ResponseToCartMapper : (NetworkResult<*>) -> Any? {
    override fun invoke(response: NetworkResult<*>): Any? {
        return response.networkResultToResource()
    }
}
