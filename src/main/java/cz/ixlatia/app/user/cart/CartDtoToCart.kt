/*
 * Maps a cart DTO to the CartV2 model by delegating to toCartV2, so it can be passed wherever a
 * function value is expected.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.data.toCartReview

internal object CartDtoToCart : (CartDto) -> CartV2 {

    override fun invoke(cartDto: CartDto): CartV2 {
        return toCartV2(cartDto)
    }
}
