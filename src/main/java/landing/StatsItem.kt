package landing

import app.landing.BenefitStat
import app.list.Identifiable
import app.list.ListIdentifiable
import app.sections.MembershipSectionType

/**
 * A member's savings as the membership screen's cancel step shows them: saved on orders, time saved
 * and saved on delivery; a stat the screen doesn't show is [Empty].
 */
sealed class StatsItem : ListIdentifiable {
    data class Saved(val amount: Double, val currency: String?) : StatsItem()
    data class Time(val savedTime: Double) : StatsItem()
    data class Transport(val amount: Double, val currency: String?) : StatsItem()
    object Empty : StatsItem()

    override fun getIdentity(): Identifiable = MembershipSectionType.STATS

    companion object {
        /** The row for one of the stats the premium mapper reads from the member's premium info. */
        fun of(stat: BenefitStat): StatsItem = when (stat) {
            is BenefitStat.SavedPrivateBrand -> Saved(stat.amount, stat.currencyCode)
            is BenefitStat.SavedHours -> Time(stat.hours)
            is BenefitStat.SavedDeliveryFees -> Transport(stat.amount, stat.currencyCode)
            is BenefitStat.BagsCount -> Empty
        }
    }
}
