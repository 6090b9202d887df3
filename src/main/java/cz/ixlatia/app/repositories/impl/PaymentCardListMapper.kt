/*
 * Maps each card DTO to a PaymentCard, copying id, brand, brandLogo and maskedCln in order; empty
 * maps to empty.
 */
package cz.ixlatia.app.repositories.impl

import cz.ixlatia.api.dto.response.PaymentCardDto
import cz.ixlatia.app.models.PaymentCard

internal object PaymentCardListMapper : (List<PaymentCardDto>) -> List<PaymentCard> {

    override fun invoke(list: List<PaymentCardDto>): List<PaymentCard> =
        list.map { PaymentCard(it.id, it.brand, it.brandLogo, it.maskedCln) }
}
