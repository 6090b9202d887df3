package app.order.options

import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.announcement.Announcement
import cz.ixlatia.domain.model.slots.ExpressTimeSlot
import cz.ixlatia.domain.model.slots.SlotDay

data class PickupPointDeliveryTimeData(
    val slotDays: List<SlotDay>,
    val isPremiumClubEnabled: Boolean,
    val isPremiumPromotingEnabled: Boolean,
    override val isUserPremium: Boolean,
    val isUserStar: Boolean,
    override val selectedSlot: SelectedTimeSlot?,
    val removingProductsEnabled: Boolean,
    val announcements: List<Announcement>,
    val expressSlot: ExpressTimeSlot?,
    val expressUsualTime: String? = null,
    val expressDeliveryMessage: String? = null,
    val orderValue: Price? = null,
) : OrderOptionsState {
    /**
     * Every has* flag is computed from a constructor field, so copy() with a changed field also
     * changes the matching flag.
     */
    override val hasCardPayment = removingProductsEnabled
    override val hasGooglePay: Boolean = isPremiumPromotingEnabled
    override val hasDropIn: Boolean = isPremiumClubEnabled
    /**
     * True exactly when expressSlot is non-null. expressUsualTime, expressDeliveryMessage and
     * orderValue do not affect it.
     */
    override val hasExpressSlot: Boolean = expressSlot != null
}
