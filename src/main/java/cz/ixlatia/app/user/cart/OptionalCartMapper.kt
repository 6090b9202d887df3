/*
 * Converts the cart inside an optional DTO to CartV2 by mapping it with CartDtoToCart.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.response.cart.CartDto
import cz.ixlatia.domain.common.Optional

internal object OptionalCartMapper : (Optional<out CartDto>) -> Optional<CartV2> {
    override fun invoke(cartDto: Optional<out CartDto>): Optional<CartV2> = cartDto.map(CartDtoToCart)
}
