/*
 * Payment part of the order review, holding the selected type, remembered-card flags, offered
 * entries, delivery-note flags, messages and badge.
 */
package app.checkout.model

import cz.ixlatia.app.user.cart.UserMessage
import cz.ixlatia.domain.model.CardInfo
import cz.ixlatia.domain.model.order.PaymentType

/**
 * The type defaults to PAYMENT; availableMethods may be null, while paymentMessages is always a
 * non-null list that may be empty.
 */
data class PaymentSection(
    val type: SectionType = SectionType.PAYMENT,
    val valid: Boolean,
    val enabled: Boolean,
    val selectedMethodType: PaymentType,
    val useRememberedCard: Boolean,
    val rememberCard: Boolean,
    val rememberedCardInfo: CardInfo?,
    val availableMethods: List<PaymentMethodEntry>?,
    val summary: String?,
    val printDeliveryNote: Boolean,
    val showPrintDeliveryNoteCheckbox: Boolean,
    val paymentMethodSectionMessage: UserMessage?,
    val paymentMessages: List<UserMessage>,
    val paymentMethodBadge: PaymentMethodBadge?
)
