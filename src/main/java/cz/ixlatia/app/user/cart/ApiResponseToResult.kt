package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.networkResultToResource
import network.result.Result2

object ApiResponseToResult : (Result2<CartDto>) -> Resource<CartDto> {
    override fun invoke(result: Result2<CartDto>): Resource<CartDto> {
        // Adapts the extension function to a function type for use in map operators.
        return result.networkResultToResource()
    }
}
