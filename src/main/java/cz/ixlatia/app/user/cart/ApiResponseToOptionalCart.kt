/*
 * Turns a network result into an optional cart: a success yields its content wrapped, and any
 * other outcome yields an empty optional.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.toOptional
import network.result.NetworkResult

internal object ApiResponseToOptionalCart : (NetworkResult<CartDto>) -> Optional<CartDto> {
    override fun invoke(result: NetworkResult<CartDto>): Optional<CartDto> {
        return if (result is NetworkResult.Success) {
            result.content.toOptional()
        } else {
            (null as CartDto?).toOptional()
        }
    }
}
