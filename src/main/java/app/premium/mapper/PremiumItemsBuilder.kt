/*
 * Builds the ordered list of items for a premium membership screen from a PremiumInfoSource,
 * choosing what goes in by the MembershipState. Each state adds its activation item first and then
 * options, announcements, benefits, agreements or stats, so the order of appends is the order on
 * screen. Sources that come back empty add nothing. The result wraps the list together with
 * premiumUntil and the membership model.
 */
package app.premium.mapper

import android.text.format.DateFormat
import app.landing.ActivationVo
import app.landing.MembershipOptions
import app.landing.Note
import app.landing.PremiumAnnouncementVo
import app.landing.PremiumAnnouncements
import app.premium.mapping.PremiumMapper
import app.premium.model.MembershipModel
import app.premium.model.PremiumItems
import premiuminfo.PremiumInfoSource
import app.sections.MembershipSectionType
import cz.ixlatia.domain.model.premium.PremiumAnnouncement
import cz.ixlatia.domain.model.premium.PremiumBenefits
import cz.ixlatia.domain.model.premium.PremiumConfig
import cz.ixlatia.domain.model.premium.PremiumUserInfo
import cz.ixlatia.premium.ui.entity.MembershipState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import landing.StatsItem

object PremiumItemsBuilder {

    fun buildItems(
        source: PremiumInfoSource,
        config: PremiumConfig,
        state: MembershipState,
        premiumUserInfo: PremiumUserInfo,
        membershipModel: MembershipModel
    ): PremiumItems {
        // Holds different kinds of view objects, so it is typed Any; later code must recognise
        // each item by its class.
        val items = arrayListOf<Any>()
        when(state) {
            MembershipState.ACTIVATION -> {
                items += ActivationVo.ActivationIdle
                items.addAnnouncements(source.announcements())
                // ACTIVATION and PAID_ACTIVATION pass the same option flags and both sort by membershipType
                // descending; they differ only in the activation item.
                source.options().toPriceItems(premiumUserInfo, membershipModel, false, true)?.let {
                    // When toPriceItems returns null, the options section is left out and the
                    // following sections still come after the activation item.
                    items += MembershipOptions.Horizontal(it.sortedByDescending { it.membershipType })
                }
                items.addBenefits(source.benefits())
                items += Note.Agreements(config.termsOfUse)
            }
            MembershipState.PAID_ACTIVATION -> {
                // The paid activation item shows premiumUntil as a local date made by toLongDate.
                items += ActivationVo.PaidActivation(premiumUserInfo.premiumUntil.toLongDate())
                items.addAnnouncements(source.announcements())
                source.options().toPriceItems(
                    premiumUserInfo,
                    membershipModel,
                    false,
                    true
                )?.let {

                    items += MembershipOptions.Horizontal(it.sortedByDescending { it.membershipType })
                }
                items.addBenefits(source.benefits())
                items += Note.Agreements(config.termsOfUse)
            }
            // CHANGE adds no announcements, benefits or agreements note; the sort direction of
            // the options depends on the membership model, and FREE keeps the source order.
            MembershipState.CHANGE -> {
                items += ActivationVo.ActivationPending(membershipModel)
                // The two flags are passed the other way round compared with the ACTIVATION
                // branches, and the options are laid out vertically instead of horizontally.
                source.options().toPriceItems(premiumUserInfo, membershipModel, true, false)?.let {
                    items += MembershipOptions.Vertical(
                        when(membershipModel) {
                            MembershipModel.YEARLY -> it.sortedByDescending { it.membershipType }
                            MembershipModel.MONTHLY -> it.sortedBy { it.membershipType }
                            MembershipModel.NONE -> it
                        }
                    )
                }
            }
            MembershipState.CANCEL -> {
                val currentStats = source.stats().toStatsBenefits().items
                val previousStats = source.previousStats().toStatsBenefits().items
                // The toggle gets true whenever there are no current stats, even if previous stats
                // are then shown; for example, no current stats and 3 previous ones give
                // ActivationToggle(true) followed by 3 StatsItems.
                items += ActivationVo.ActivationToggle(currentStats.isEmpty())
                // falls back to the previous stats when there are no current ones
                val bestStats = currentStats.ifEmpty { previousStats }.takeIf { it.isNotEmpty() }
                bestStats?.let {
                    items.addAll(it.map(StatsItem::of))
                }
            }
        }
        return PremiumItems(items, premiumUserInfo.premiumUntil, membershipModel)
    }

    /**
     * Primary benefits are added before secondary ones, each tagged with its own section type; an
     * empty list adds no items for that section.
     */
    fun ArrayList<Any>.addBenefits(benefits: PremiumBenefits) {
        benefits.primary.takeIf { it.isNotEmpty() }?.let {
            addAll(PremiumMapper.mapBenefits(it, MembershipSectionType.BENEFIT_PRIMARY))
        }
        benefits.secondary.takeIf { it.isNotEmpty() }?.let {
            addAll(PremiumMapper.mapBenefits(it, MembershipSectionType.BENEFIT_SECONDARY))
        }
    }

    /**
     * All announcements go into one grouped item rather than one item each; an empty list adds no
     * item at all.
     */
    fun ArrayList<Any>.addAnnouncements(premiumAnnouncements: List<PremiumAnnouncement>) {
        premiumAnnouncements.takeIf { it.isNotEmpty() }?.let { announcements ->
            this += PremiumAnnouncements.CheckoutPremiumAnnouncements(
                announcements.map { PremiumAnnouncementVo(it.icon, it.text) }
            )
        }
    }

    /**
     * Turns epoch milliseconds into a day, month and four-digit year string; the order and
     * separators come from the default locale's best pattern.
     */
    private fun Long.toLongDate(): String =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"), Locale.getDefault())
            .format(Calendar.getInstance().apply { timeInMillis = this@toLongDate }.time)
}
