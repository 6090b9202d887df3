/*
 * Bundles what is shown when choosing delivery for an address: the slot days, an optional express
 * slot, preselected slots, display messages, announcements and a shopping threshold.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.checkout.Thresholds
import cz.ixlatia.domain.model.slots.SlotDay
import cz.ixlatia.domain.model.slots.TimeSlot

/**
 * Every field has a default, so an empty instance means no days, no express slot, no messages and
 * courier delivery.
 */
data class AddressTimeSlotsData(
    val message: String? = null,
    val expressSlot: TimeSlot? = null,
    val selectedPriceLevel: Price? = null,
    val days: List<SlotDay> = emptyList(),
    val expressDeliveryMessage: String? = null,
    val firstDeliveryAvailableSinceMessage: String? = null,
    val restrictionMessage: String? = null,
    val deliveryRegions: Boolean = false,
    val usualExpressTimeMessage: String? = null,
    val type: DeliveryType = DeliveryType.Courier,
    val announcements: List<Announcement> = emptyList(),
    val shoppingThreshold: Thresholds? = null,
    val preselectedSlots: List<PreselectedSlot> = emptyList(),
)
