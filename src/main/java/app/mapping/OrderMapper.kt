/*
 * Translates payment types between response and domain enums in both directions and turns domain
 * agreements back into response objects. Each payment type maps to the value of the same name, and
 * anything unmatched falls to UNKNOWN on either side. Agreements become a map keyed by each
 * section key's serverValue, with sections, blocks and items nested the same way the domain holds
 * them.
 */
package app.mapping

import cz.ixlatia.api.dto.response.order.AgreementBlockDto
import cz.ixlatia.api.dto.response.order.AgreementItemDto
import cz.ixlatia.api.dto.response.order.AgreementSectionDto
import cz.ixlatia.api.dto.response.order.PaymentTypeDto
import cz.ixlatia.domain.model.order.Agreements
import cz.ixlatia.domain.model.order.PaymentType

/**
 * The receiver is nullable, so a missing payment type also resolves to UNKNOWN through the else
 * branch.
 */
fun PaymentTypeDto?.toPaymentType(): PaymentType = when (this) {
    PaymentTypeDto.CASH -> PaymentType.CASH
    PaymentTypeDto.CREDITS -> PaymentType.CREDITS
    PaymentTypeDto.WELVAVIO -> PaymentType.WELVAVIO
    PaymentTypeDto.BILL -> PaymentType.BILL
    PaymentTypeDto.CARD_ON_PLACE -> PaymentType.CARD_ON_PLACE
    PaymentTypeDto.ADYEN -> PaymentType.ADYEN
    PaymentTypeDto.DIRECT -> PaymentType.DIRECT
    else -> PaymentType.UNKNOWN
}

/**
 * A null section stays null under its key; if two keys share a serverValue, toMap keeps the later
 * entry.
 */
fun Agreements.toAgreementSectionDtos(): Map<String, AgreementSectionDto?> = agreementSections.map { (key, value) ->
    key.serverValue to value?.let { agreementSection ->
        AgreementSectionDto(
            background = agreementSection.background,
            blockDtos = agreementSection.agreementBlocks.map { agreementBlock ->
                AgreementBlockDto(
                    background = agreementBlock.background,
                    agreementItemList = agreementBlock.agreementItem.map { agreementItem ->
                        AgreementItemDto(
                            agreementItem.id,
                            agreementItem.companyId,
                            agreementItem.title,
                            agreementItem.label,
                            agreementItem.mandatory,
                            agreementItem.isCheckbox,
                            agreementItem.checked,
                            null
                        )
                    }
                )
            }
        )
    }
}.toMap()

fun PaymentType.toPaymentTypeDto(): PaymentTypeDto = when (this) {
    PaymentType.CASH -> PaymentTypeDto.CASH
    PaymentType.CREDITS -> PaymentTypeDto.CREDITS
    PaymentType.WELVAVIO -> PaymentTypeDto.WELVAVIO
    PaymentType.BILL -> PaymentTypeDto.BILL
    PaymentType.CARD_ON_PLACE -> PaymentTypeDto.CARD_ON_PLACE
    PaymentType.ADYEN -> PaymentTypeDto.ADYEN
    PaymentType.DIRECT -> PaymentTypeDto.DIRECT
    else -> PaymentTypeDto.UNKNOWN
}
