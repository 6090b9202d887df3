/*
 * Builds the premium section of the profile screen from a PremiumProfile and the User. Items are
 * appended in a fixed order: a header, the gift box, trial advantages, a savings summary, then
 * deals. Each section is optional and is left out when its data is missing or does not qualify.
 * For the header, the first matching condition decides which variant is used.
 */
package app.premium.mapper

import android.text.format.DateFormat
import app.landing.GiftBoxVo
import app.landing.PremiumDealVo
import app.landing.PremiumLimitVo
import app.landing.PremiumSavings
import app.landing.PremiumTrialAdvantageVo
import app.landing.ProfileBenefitsVo
import app.landing.ProfileHeader
import app.premium.model.CardInfo
import app.premium.mapping.toMembershipPeriod
import cz.ixlatia.domain.model.Price
import cz.ixlatia.domain.model.User
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.onlineVouchers.OnlineVoucherPremiumConfig
import cz.ixlatia.domain.model.premium.PremiumMembershipType
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PremiumType
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.roundToInt

object PremiumProfileItems {

    fun buildProfileItems(profile: PremiumProfile, user: User, onlineVoucherPremiumConfig: OnlineVoucherPremiumConfig, minOrderValue: Price): ArrayList<Any> {
        val items = ArrayList<Any>()
        // A user without premiumUserInfo gets no header at all.
        user.premiumUserInfo?.let { info ->
            items += when {
                // Conditions are checked in order, so an inactive user with showExpiredMembership
                // and no membership type gets Inactive even if a later branch would also match; a
                // lastActivePremium of 0 or less shows as empty text.
                !info.active && info.showExpiredMembership && info.premiumMembershipType == PremiumMembershipType.NONE ->
                    ProfileHeader.Inactive(
                        active = info.active,
                        onlineVouchersEnabled = onlineVoucherPremiumConfig.enabled,
                        lastActivePremium = info.lastActivePremium.takeIf { it > 0 }?.toLongDate().orEmpty(),
                    )
                info.premiumMembershipType == PremiumMembershipType.NONE && info.premiumType == PremiumType.FREE ->
                    ProfileHeader.Free(
                        active = info.active,
                        remainingDays = info.remainingDays,
                    )
                // Any other case, including every membership type other than NONE whatever the
                // premiumType, falls through to PaidRenewal, where a recurrentPaymentDate of 0 or
                // less shows as empty text.
                info.premiumMembershipType == PremiumMembershipType.NONE && info.premiumType == PremiumType.PAID ->
                    ProfileHeader.PaidNoRenewal(
                        active = info.active,
                        membershipType = info.premiumMembershipType.toMembershipPeriod(),
                        remainingDays = info.remainingDays,
                        premiumUntil = info.premiumUntil.toLongDate(),
                        onlineVouchersEnabled = onlineVoucherPremiumConfig.enabled,
                    )
                else ->
                    ProfileHeader.PaidRenewal(
                        active = info.active,
                        membershipType = info.premiumMembershipType.toMembershipPeriod(),
                        cardInfo = profile.card.let { CardInfo(it.maskedCardNumber, it.expiration, it.expired) },
                        allowSubscriptionChange = profile.allowSubscriptionChange,
                        recurrentPaymentDate = info.recurrentPaymentDate.takeIf { it > 0 }?.toLongDate().orEmpty(),
                        onlineVouchersEnabled = onlineVoucherPremiumConfig.enabled,
                    )
            }
        }
        // The gift box counts as done only when orders equals ordersNeeded and ordersNeeded is
        // positive: 3 of 3 gives Done, while 2 of 3, 0 of 0 and 4 of 3 all give Offer.
        profile.giftBox?.let { giftBox ->
            items += if (giftBox.ordersNeeded == giftBox.orders && giftBox.ordersNeeded > 0) {
                GiftBoxVo.GiftBoxVoDone(
                    reward = giftBox.reward,
                    remainingDays = giftBox.remainingDays
                )
            } else {
                GiftBoxVo.GiftBoxVoOffer(
                    userSalutation = user.salutation.orEmpty(),
                    orders = giftBox.orders,
                    ordersNeeded = giftBox.ordersNeeded,
                    remainingDays = giftBox.remainingDays
                )
            }
        }
        // Shown only when firstTimePremium is true; missing user info or a false flag leaves the
        // section out.
        profile.premiumTrialsAdvantages.takeIf { user.premiumUserInfo?.firstTimePremium == true }?.let {
            items += ProfileBenefitsVo(
                title = it.title,
                count = if (it.advantages.isEmpty()) 0 else (it.advantages.count { it.checked }.toFloat() / it.advantages.size * 100).roundToInt(),
                benefits = it.advantages.map { PremiumTrialAdvantageVo(it.title, it.icon, it.link, it.checked) }
            )
        }
        // A missing savings amount counts as 0.0.
        val privateBrandSavings = profile.stats.savedForPrivateBrand?.amount ?: 0.0
        val deliverySavings = profile.stats.savedDeliveryFees?.amount ?: 0.0
        // The currency comes from the private brand savings when they are present, otherwise from
        // the delivery fees, otherwise it is empty.
        val currency = profile.stats.savedForPrivateBrand?.currency ?: profile.stats.savedDeliveryFees?.currency.orEmpty()
        val orderLimit = profile.premiumLimits.ordersWithoutPriceLimit.let { PremiumLimitVo(it.enabled, it.remaining, it.total) }
        val deliveryLimit = profile.premiumLimits.freeExpressLimit.let { PremiumLimitVo(it.enabled, it.remaining, it.total) }
        val unlimited = profile.premiumLimits.unlimited
        // The && binds before the ||, so savings are shown when the total is nonzero, or when
        // limits are not unlimited and at least one limit is enabled; for example, zero savings
        // with unlimited set leaves the section out.
        val shouldInclude = (privateBrandSavings.plus(deliverySavings)) != 0.0 || !unlimited && (deliveryLimit.enabled || orderLimit.enabled)
        if (shouldInclude) {
            PremiumSavings(
                totalSavings = privateBrandSavings.plus(deliverySavings),
                privateBrandSavings = privateBrandSavings,
                deliverySavings = deliverySavings,
                unlimited = profile.premiumLimits.unlimited,
                orderLimit = orderLimit,
                deliveryLimit = deliveryLimit,
                currency = currency,
                minOrderValue = minOrderValue
            ).let { items += it }
        }
        // Each deal gets its list position as an index, and each product id becomes a ProductInfo
        // with its position inside that deal; no deals means nothing is added.
        items.addAll(profile.premiumDeals.mapIndexed { index, it -> PremiumDealVo(index, it.title, it.content, it.label, it.url, it.productIds.mapIndexed { index, productId -> ProductInfo(productId.toLong(), null, index) }) }
            .takeIf { it.isNotEmpty() }.orEmpty())
        return items
    }

    /**
     * Same formatting as in PremiumItemsBuilder: epoch milliseconds become a locale-ordered day,
     * month and four-digit year.
     */
    private fun Long.toLongDate(): String =
        SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "ddMMyyyy"), Locale.getDefault())
            .format(Calendar.getInstance().apply { timeInMillis = this@toLongDate }.time)
}
