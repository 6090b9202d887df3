/*
 * Holds the data for choosing a delivery time at a pickup point: slot days, the selected slot, an
 * optional express slot, premium and user flags, and announcements. It implements
 * OrderOptionsState, and each override returns a stored field or a check on one.
 */
package app.order.options

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.ExpressTimeSlot
import cz.ixlatia.domain.model.slots.SlotDay

data class PickupPointDeliveryTimeData(
    val slotDays: List<SlotDay>,
    val isPremiumClubEnabled: Boolean,
    val isPremiumPromotingEnabled: Boolean,
    @get:JvmName("userPremium") val isUserPremium: Boolean,
    val isUserStar: Boolean,
    val selectedSlot: SelectedTimeSlot?,
    val removingProductsEnabled: Boolean,
    val announcements: List<Announcement>,
    val expressSlot: ExpressTimeSlot?,
    val expressUsualTime: String? = null,
    val expressDeliveryMessage: String? = null,
    val orderValue: Price? = null,
) : OrderOptionsState {
    /**
     * Every flag is computed from a constructor field, so copy() with a changed field also
     * changes the matching flag.
     */
    override fun isRemovingProductsEnabled(): Boolean = removingProductsEnabled
    override fun canOfferPremium(): Boolean = isPremiumPromotingEnabled
    override fun isPremiumAvailable(): Boolean = isPremiumClubEnabled
    /**
     * True whenever expressSlot is non-null, whatever expressUsualTime or expressDeliveryMessage
     * hold.
     */
    override fun hasExpressSlot(): Boolean = expressSlot != null

    override fun getSelectedTimeSlot(): SelectedTimeSlot? = selectedSlot

    /**
     * The JvmName on the property getter is needed because both the getter and this override would
     * otherwise compile to the same isUserPremium() JVM signature.
     */
    override fun isUserPremium(): Boolean = isUserPremium
}
