package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.ProfileSectionType
import cz.ixlatia.domain.model.Price

/**
 * The profile's savings row: what premium saved on private brands and delivery, and the order and
 * express-delivery limits left while the membership is not unlimited.
 */
data class PremiumSavings(
    val totalSavings: Double,
    val privateBrandSavings: Double,
    val deliverySavings: Double,
    val unlimited: Boolean,
    val orderLimit: PremiumLimitVo,
    val deliveryLimit: PremiumLimitVo,
    val currency: String,
    val minOrderValue: Price,
    val itemType: Identifiable = ProfileSectionType.PROFILE_SAVINGS,
) : ListIdentifiable {
    override fun getIdentity() = itemType
}
