package app.landing

import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.MembershipSectionType

/** What premium saved a member, one row each, in the order the premium mapper adds them. */
data class StatsBenefits(val items: List<BenefitStat>)

/** One saving of a member: amounts with their currency, hours, reusable bags. */
sealed class BenefitStat : ListIdentifiable {

    data class SavedDeliveryFees(val amount: Double, val currencyCode: String?) : BenefitStat()

    data class SavedPrivateBrand(val amount: Double, val currencyCode: String?) : BenefitStat()

    data class SavedHours(val hours: Double) : BenefitStat()

    data class BagsCount(val count: Int) : BenefitStat()

    val itemType: Identifiable = MembershipSectionType.STATS

    override fun getIdentity() = itemType
}
