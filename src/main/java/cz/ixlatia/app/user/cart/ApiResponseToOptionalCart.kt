package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import network.result.Result2

internal object ApiResponseToOptionalCart : (Result2<CartDto>) -> Optional<CartDto> {
    override fun invoke(result: Result2<CartDto>): Optional<CartDto> {
        // Any non-success result becomes an Optional of null, so its error details are discarded
        // here.
        return if (result is Result2.Success) {
            result.content.toOptional()
        } else {
            (null as CartDto?).toOptional()
        }
    }
}
