package app.order.options

import app.checkout.model.PaymentSection

/**
 * The payment step's data from the review's payment section: each enabled method the shop offers
 * as a row (its badge tag as the row's chip), and the selected method among them.
 */
fun PaymentSection.toPaymentData(): PaymentData {
    val payments = availableMethods.orEmpty().filter { it.enabled }.map { method ->
        Payment(
            uiType = PaymentTypeMapper.paymentTypeCode(method.type, false),
            type = method.type,
            hasSavedCard = rememberedCardInfo != null,
            rememberCard = rememberCard,
            useRememberedCard = useRememberedCard,
            tooltip = method.summary,
            disableReason = null,
            message = null,
            isSelected = method.type == selectedMethodType,
            badge = method.badge?.tag
        )
    }
    return PaymentData(
        payments, payments.firstOrNull { it.isSelected }, printDeliveryNote, showPrintDeliveryNoteCheckbox,
        paymentMethodSectionMessage, paymentMessages, paymentMethodBadge
    )
}
