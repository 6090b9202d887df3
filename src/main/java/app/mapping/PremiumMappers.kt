/*
 * Converts nullable premium-subscription response DTOs from the API layer into domain models that
 * always carry a value. Every converter sits on one stateless object and returns either a fully
 * built model or the model's default constructor, so callers never see a null section. Missing
 * strings become empty strings, missing counters become 0, and flags count as true only when
 * explicitly true. The two aggregate converters, toPremiumProfile and toPremiumInfo, build their
 * results by calling the smaller converters for cards, prices, stats, limits, benefits and deals.
 * Prices go through ProductPricesMapper, so price conversion follows that mapper's rules.
 */
package app.mapping

import cz.ixlatia.api.dto.response.login.PremiumLimitsDto
import cz.ixlatia.api.dto.response.order.CardInfoDto
import cz.ixlatia.api.dto.response.order.PremiumStatsDto
import cz.ixlatia.api.dto.response.premium.PremiumBannerBenefitsDto
import cz.ixlatia.api.dto.response.premium.PremiumBenefitsDto
import cz.ixlatia.api.dto.response.premium.PremiumDealDto
import cz.ixlatia.api.dto.response.premium.PremiumInfoDto
import cz.ixlatia.api.dto.response.premium.PremiumProfileDto
import cz.ixlatia.api.dto.response.premium.PricePremiumDto
import cz.ixlatia.api.dto.response.premium.PricePremiumTypeDto
import cz.ixlatia.domain.model.CardInfo
import cz.ixlatia.domain.model.premium.GiftBox
import cz.ixlatia.domain.model.premium.PremiumAnnouncement
import cz.ixlatia.domain.model.premium.PremiumBannerBenefit
import cz.ixlatia.domain.model.premium.PremiumBannerBenefits
import cz.ixlatia.domain.model.premium.PremiumBenefit
import cz.ixlatia.domain.model.premium.PremiumBenefits
import cz.ixlatia.domain.model.premium.PremiumDeal
import cz.ixlatia.domain.model.premium.PremiumInfo
import cz.ixlatia.domain.model.premium.PremiumLandingPageBanner
import cz.ixlatia.domain.model.premium.PremiumLimit
import cz.ixlatia.domain.model.premium.PremiumLimits
import cz.ixlatia.domain.model.premium.PremiumProfile
import cz.ixlatia.domain.model.premium.PremiumStats
import cz.ixlatia.domain.model.premium.PremiumTrialAdvantage
import cz.ixlatia.domain.model.premium.PremiumTrialsAdvantages
import cz.ixlatia.domain.model.premium.PricePremium
import cz.ixlatia.domain.model.premium.PricePremiumType
import cz.ixlatia.domain.model.product.ProductPreview
import java.util.Date

object PremiumMappers {

    /**
     * A null DTO yields the default CardInfo(). Otherwise a missing masked number becomes an empty
     * string and a missing expiration becomes the current time. The expired flag is true only for
     * an explicit true, so a null flag reads as not expired.
     */
    fun toCardInfo(dto: CardInfoDto?): CardInfo =
        dto?.let {
            CardInfo(
                it.maskedCardNumber.orEmpty(),
                it.expiration ?: Date(),
                it.expired == true
            )
        } ?: CardInfo()

    /**
     * Null fields are passed through rather than replaced with defaults. A null type stays null,
     * and price or savings reach ProductPricesMapper.toPrice only when present, so either can be
     * null in the result.
     */
    fun toPricePremium(dto: PricePremiumDto): PricePremium =
        PricePremium(
            type = dto.type?.let {
                // Each DTO price type is paired with the domain constant of the same name. A new
                // DTO type needs a new branch here.
                when (it) {
                    PricePremiumTypeDto.MONTHLY_PREMIUM -> PricePremiumType.MONTHLY_PREMIUM
                    PricePremiumTypeDto.YEARLY_PREMIUM -> PricePremiumType.YEARLY_PREMIUM
                    PricePremiumTypeDto.CHANGE_CARD_PREMIUM -> PricePremiumType.CHANGE_CARD_PREMIUM
                }
            },
            price = dto.price?.let(ProductPricesMapper::toPrice),
            savings = dto.savings?.let(ProductPricesMapper::toPrice),
            enabled = dto.enabled,
            label = dto.label
        )

    /**
     * Counts and the show flag are copied unchanged. The two money fields go through
     * toPriceOrNull, which accepts the nullable value directly. toPremiumInfo uses this converter
     * for both the user's stats and the average stats.
     */
    fun toPremiumStats(dto: PremiumStatsDto?): PremiumStats =
        dto?.let {
            PremiumStats(
                show = it.show,
                savedHours = it.savedHours,
                bagsCount = it.bagsCount,
                orderCount = it.orderCount,
                savedDeliveryFees = ProductPricesMapper.toPriceOrNull(it.savedDeliveryFees),
                savedForPrivateBrand = ProductPricesMapper.toPriceOrNull(it.savedForPrivateBrand)
            )
        } ?: PremiumStats()

    /**
     * The primary and secondary lists are mapped independently with the same field-for-field copy.
     * A missing list becomes empty without affecting the other, so a DTO with only secondary
     * benefits gives an empty primary list.
     */
    fun toPremiumBenefits(dto: PremiumBenefitsDto?): PremiumBenefits =
        dto?.let {
            PremiumBenefits(
                primary = it.primary?.map { benefit ->
                    PremiumBenefit(
                        title = benefit.title,
                        icon = benefit.icon,
                        content = benefit.content,
                        color = benefit.color
                    )
                } ?: emptyList(),
                secondary = it.secondary?.map { benefit ->
                    PremiumBenefit(
                        title = benefit.title,
                        icon = benefit.icon,
                        content = benefit.content,
                        color = benefit.color
                    )
                } ?: emptyList()
            )
        } ?: PremiumBenefits()

    /**
     * Each limit is copied field by field, and a missing limit becomes the default PremiumLimit().
     * A DTO whose unlimited flag is null therefore maps to unlimited = false.
     */
    fun toPremiumLimits(dto: PremiumLimitsDto?): PremiumLimits =
        dto?.let {
            PremiumLimits(
                unlimited = it.unlimited == true,
                ordersWithoutPriceLimit =
                it.ordersWithoutPriceLimit?.let { limit ->
                    PremiumLimit(
                        enabled = limit.enabled,
                        remaining = limit.remaining,
                        total = limit.total
                    )
                } ?: PremiumLimit(),
                freeExpressLimit =
                it.freeExpressLimit?.let { limit ->
                    PremiumLimit(
                        enabled = limit.enabled,
                        remaining = limit.remaining,
                        total = limit.total
                    )
                } ?: PremiumLimit()
            )
        } ?: PremiumLimits()

    /**
     * Every missing field is replaced with its empty value, so a deal is never partially null.
     */
    fun toPremiumDeal(dto: PremiumDealDto): PremiumDeal =
        PremiumDeal(
            title = dto.title.orEmpty(),
            content = dto.content.orEmpty(),
            label = dto.label.orEmpty(),
            url = dto.url.orEmpty(),
            productIds = dto.productIds.orEmpty()
        )


    /**
     * Sub-sections are built by the other converters in this object. Nested collections fall back
     * to empty lists, and scalar flags and text fall back to false or empty. The exception is
     * giftBox, which stays nullable.
     */
    fun toPremiumProfile(dto: PremiumProfileDto?): PremiumProfile =
        dto?.let {
            PremiumProfile(
                card = it.card?.let(::toCardInfo) ?: CardInfo(),
                prices = it.prices?.map(::toPricePremium) ?: emptyList(),
                stats = toPremiumStats(it.stats),
                allowSubscriptionChange = it.allowSubscriptionChange == true,
                premiumLimits = toPremiumLimits(it.premiumLimits),
                checkoutBenefits = toPremiumBenefits(it.checkoutBenefits),
                checkoutAnnouncement = it.checkoutAnnouncement.orEmpty(),
                premiumTrialsAdvantages = it.premiumTrialsAdvantages?.let { trials ->
                    PremiumTrialsAdvantages(
                        title = trials.title.orEmpty(),
                        advantages = trials.advantages?.map { advantage ->
                            advantage?.let { item ->
                                PremiumTrialAdvantage(
                                    title = item.title.orEmpty(),
                                    icon = item.icon.orEmpty(),
                                    link = item.link.orEmpty(),
                                    checked = item.checked == true
                                )
                            } ?: PremiumTrialAdvantage()
                        } ?: emptyList()
                    )
                } ?: PremiumTrialsAdvantages(),
                giftBox = it.giftBoxDto?.let { giftBox ->
                    GiftBox(
                        remainingDays = giftBox.remainingDays ?: 0,
                        orders = giftBox.orders ?: 0,
                        ordersNeeded = giftBox.ordersNeeded ?: 0,
                        reward = giftBox.reward.orEmpty()
                    )
                },
                announcements = it.announcements?.map { listAnn ->
                    PremiumAnnouncement(icon = listAnn.icon.orEmpty(), text = listAnn.text.orEmpty())
                } ?: emptyList(),
                premiumDeals = it.premiumDeals?.map(::toPremiumDeal) ?: emptyList()
            )
        } ?: PremiumProfile()


    /**
     * Benefit entries missing either content or icon are dropped, not emptied. Three entries where
     * one lacks an icon produce two banner benefits. The benefits list itself is used without a
     * null check.
     */
    fun toPremiumBannerBenefits(dto: PremiumBannerBenefitsDto): PremiumBannerBenefits =
        PremiumBannerBenefits(
            title = dto.title.orEmpty(),
            icon = dto.icon.orEmpty(),
            btnText = dto.btnText.orEmpty(),
            benefits = dto.benefits
                .filter { it.content != null && it.icon != null }
                .map {
                    PremiumBannerBenefit(
                        content = it.content.orEmpty(),
                        icon = it.icon.orEmpty()
                    )
                }
        )

    /**
     * Builds the premium landing data. Stats and averageStats both go through toPremiumStats, and
     * the card goes through toCardInfo, so each yields a default model when absent. Products
     * without a productId are skipped by mapNotNull, and the remaining ids are converted with
     * toLong. Counters such as remainingFreeExpress default to 0.
     */
    fun toPremiumInfo(dto: PremiumInfoDto): PremiumInfo =
        PremiumInfo(
            productPreviews = dto.products?.mapNotNull { product ->
                product.productId?.let {
                    ProductPreview(
                        productId = it.toLong(),
                        name = product.name,
                        imagePath = product.imagePath,
                        url = product.url
                    )
                }
            } ?: emptyList(),
            stats = toPremiumStats(dto.stats),
            averageStats = toPremiumStats(dto.averageStats),
            card = toCardInfo(dto.card),
            prices = dto.prices?.map(::toPricePremium) ?: emptyList(),
            banners = dto.banners?.map {
                // Banner fields are copied as they are, with no empty-string defaults, unlike
                // announcements below.
                PremiumLandingPageBanner(
                    name = it.name,
                    link = it.link,
                    imagePath = it.imagePath
                )
            } ?: emptyList(),
            benefits = toPremiumBenefits(dto.benefits),
            productsCount = dto.productsCount ?: 0,
            premiumLimits = toPremiumLimits(dto.premiumLimits),
            productContent = dto.productContent.orEmpty(),
            allowSubscriptionChange = dto.allowSubscriptionChange == true,
            remainingOrdersWithoutLimit = dto.remainingOrdersWithoutLimit ?: 0,
            totalOrdersWithoutLimit = dto.totalOrdersWithoutLimit ?: 0,
            remainingFreeExpress = dto.remainingFreeExpress ?: 0,
            totalFreeExpress = dto.totalFreeExpress ?: 0,
            categoryPrivateProductPath = dto.categoryPrivateProductPath.orEmpty(),
            checkoutBenefits = toPremiumBenefits(dto.checkoutBenefits),
            announcements = dto.announcements?.map {
                // Missing icon or text becomes an empty string, using the same rule as the
                // announcements in toPremiumProfile.
                PremiumAnnouncement(icon = it.icon.orEmpty(), text = it.text.orEmpty())
            } ?: emptyList()
        )
}
