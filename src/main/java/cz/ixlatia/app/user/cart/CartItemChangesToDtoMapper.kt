/*
 * Converts each pending cart item change into one update request DTO, keeping the list's order and
 * size.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.api.dto.request.cart.CartItemUpdateRequestDto
import cz.ixlatia.api.dto.request.order.ChangeTypeDto

object CartItemChangesToDtoMapper :
        (List<CartItemChange>) -> List<CartItemUpdateRequestDto> {
    override fun invoke(cartItemChanges: List<CartItemChange>): List<CartItemUpdateRequestDto> =
            cartItemChanges.map {
                // The change's priceId becomes saleId and its changeId becomes updateId. Any
                // change type other than Modify, Remove or SetAvailable maps to UNKNOWN rather
                // than failing, and a null source stays null.
                CartItemUpdateRequestDto(
                        productId = it.productId,
                        saleId = it.priceId,
                        actionType = when (it.type) {
                            CartChangeType.Modify -> ChangeTypeDto.MODIFY
                            CartChangeType.Remove -> ChangeTypeDto.REMOVE
                            CartChangeType.SetAvailable -> ChangeTypeDto.SET_AVAILABLE
                            else -> ChangeTypeDto.UNKNOWN
                        },
                        amount = it.amount,
                        updateId = it.changeId,
                        source = it.source?.toStringSource()
                )
            }
}
