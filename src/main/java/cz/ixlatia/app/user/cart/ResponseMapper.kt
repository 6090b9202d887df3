/*
 * Converts a network result into a domain resource by delegating entirely to
 * networkResultToResource.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

internal object ResponseMapper : (NetworkResult<*>) -> Resource<*> {

    override fun invoke(response: NetworkResult<*>): Resource<*> = networkResultToResource(response)
}
