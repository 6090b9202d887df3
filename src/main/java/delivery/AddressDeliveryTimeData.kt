/*
 * Carries the order-options state for address delivery and answers the OrderOptionsState queries
 * from its flags. The day and express fields are read from timeSlotData once at construction, so
 * they do not follow later changes inside it.
 */
package delivery

import cz.ixlatia.app.models.AddressTimeSlotsData
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.ExpressTimeSlot
import cz.ixlatia.domain.model.slots.SlotDay
import app.order.options.OrderOptionsState
import app.order.options.SelectedTimeSlot

internal data class AddressDeliveryTimeData(
    val timeSlotData: AddressTimeSlotsData?,
    val isPremiumClubEnabled: Boolean,
    val isPremiumPromotingEnabled: Boolean,
    @get:JvmName("userPremium") val isUserPremium: Boolean,
    val isUserStar: Boolean,
    val selectedSlot: SelectedTimeSlot?,
    val removingProductsEnabled: Boolean,
    val expressSlot: ExpressTimeSlot?,
    val announcements: List<Announcement>,
    val orderValue: Price
) : OrderOptionsState {
    /**
     * A null timeSlotData gives no days, null messages and no express slot.
     */
    val days: List<SlotDay> = timeSlotData?.days ?: emptyList()
    val expressTime: String? = timeSlotData?.usualExpressTimeMessage
    val expressMessage: String? = timeSlotData?.expressDeliveryMessage
    /**
     * Checks the slot inside timeSlotData, not the expressSlot parameter, and hasExpressSlot
     * reports this value.
     */
    val isExpressSlotPresent: Boolean = timeSlotData?.expressSlot != null

    override fun canOfferPremium(): Boolean = isPremiumPromotingEnabled

    override fun isPremiumAvailable(): Boolean = isPremiumClubEnabled

    override fun hasExpressSlot(): Boolean = isExpressSlotPresent

    /** As in PickupPointDeliveryTimeData: isRemovingProductsEnabled follows removingProductsEnabled. */
    override fun isRemovingProductsEnabled(): Boolean = removingProductsEnabled

    override fun getSelectedTimeSlot(): SelectedTimeSlot? = selectedSlot

    override fun isUserPremium(): Boolean = isUserPremium
}
