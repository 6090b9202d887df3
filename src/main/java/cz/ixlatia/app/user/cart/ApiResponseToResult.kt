/*
 * Adapts a network result for a cart into the domain Resource type by delegating to the shared
 * networkResultToResource conversion.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.NetworkResult

object ApiResponseToResult : (NetworkResult<CartDto>) -> Resource<CartDto> {
    override fun invoke(result: NetworkResult<CartDto>): Resource<CartDto> {
        return result.networkResultToResource()
    }
}
