/*
 * Gathers one order's review sections in one value; each section is nullable except the
 * agreements, which are the only reassignable property.
 */
package app.checkout.model

import cz.ixlatia.domain.model.order.Agreements

data class OrderReview(
    val orderId: Long,
    val courierSection: CourierSection?,
    val paymentSection: PaymentSection?,
    val contactsSection: ContactsSection?,
    val calculationSection: CalculationSection?,
    val othersSection: OthersSection?,
    val suborderSection: SuborderSection?,
    val destinationSection: DestinationSection?,
    val timeSlotSection: SlotOffer?,
    val packagingSection: PackagingSection?,
    var agreementSection: Agreements
) {
    /**
     * Computed once at construction: true only when a suborder section exists and is both
     * available and active, and false when the section is missing.
     */
    val hasPrintDeliveryNote = suborderSection?.let { it.available && it.active } ?: false
}
