package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.Image
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.others.UiMessage
import cz.ixlatia.domain.model.product.Badge
import cz.ixlatia.domain.model.product.BadgeType
import cz.ixlatia.domain.model.product.DIFFERENTIATED_ASSORTMENT_BADGE
import cz.ixlatia.domain.model.product.ProductBasic
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.ProductPrice
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.product.SPONSORED_BADGE
import java.util.Date

class ProductListFactory {

    /**
     * These badges are left out of the shown badges but still choose the info message.
     */
    val expiryBadgeTypes= listOf(BadgeType.BEST_BEFORE, BadgeType.EXPIRATION)

    fun createProductListData(
        productBasic: ProductBasic,
        price: ProductPrice?,
        isUserPremium: Boolean,
        premiumEnabled: Boolean,
        premiumPromotionEnabled: Boolean,
        promotionType: PromotionType = PromotionType.STANDARD,
        state: CartState = CartState(productBasic.id, 0L, 0),
        canAddToCart: Boolean,
    ): ProductListData {
        // Order matters here, because only the first one or two unique badges are kept.
        val badges = mutableListOf<Badge>()
        price?.type?.let { addSaleTypeBadge(badges, productBasic, it) }
        // For a silent promo, its badges are skipped and its end date goes to productBadges instead.
        // Otherwise its badges are added and the date is null.
        val silentPromoDate = price?.let {
            if (it.silentPromo) it.endsAt else {
                badges += it.badges
                null
            }
        }
        badges += productBadges(productBasic.badges, silentPromoDate)
        // Skipped for last-minute prices.
        if (price?.type != PriceType.LAST_MINUTE) addMultipackBadges(badges, productBasic)
        val uniqueBadges = badges.distinct()
        val discount = uniqueBadges.find { it.style == BadgeType.DISCOUNT }
        // Two badges are kept if a discount appears anywhere in the list, otherwise one. For
        // example, [A, B, DISCOUNT] gives [A, B].
        val finalBadges = uniqueBadges
            .take(if (discount != null) 2 else 1)
            .sponsoredify(promotionType)
        val images = productBasic.images.map { Image(it, it) }

        // Expiry badges are removed only here; chooseProductInfoData still reads finalBadges.
        val filteredBadges = finalBadges
            .filterNot { it.style in expiryBadgeTypes }

        val bundleText = productBasic.prices.price(PriceType.BUNDLE)?.badges?.firstOrNull()?.description?.text

        val deliveryRestriction = productBasic.deliveryRestriction
        val expectedReplenishement = productBasic.stock.expectedReplenishment

        fun chooseProductInfoData(): UiMessage {
            // A best-before badge is used only with a last-minute price; an expiration badge is
            // used with any price.
            val bestBeforeBadge = finalBadges.firstOrNull { it.style == BadgeType.BEST_BEFORE }
                ?.takeIf { price?.type == PriceType.LAST_MINUTE }
            val expirationBadge = finalBadges.firstOrNull { it.style == BadgeType.EXPIRATION }

            return when {
                bestBeforeBadge != null -> UiMessage(bestBeforeBadge.title, false)
                expirationBadge != null -> UiMessage(expirationBadge.title, false)
                !deliveryRestriction.isNullOrBlank() -> {
                    // When replenishment is expected, the message has no text and its flag is set
                    // instead of showing the restriction.
                    if (expectedReplenishement != null) UiMessage(null, true)
                    else UiMessage(deliveryRestriction, false)
                }
                else -> UiMessage()
            }
        }

        return ProductListData(
            product = productBasic,
            currentPrice = price,
            isAvailable = productBasic.stock.inStock && !productBasic.archived,
            isUserPremium = isUserPremium,
            premiumEnabled = premiumEnabled,
            premiumPromotionEnabled = premiumPromotionEnabled,
            nutrients = null,
            promotionType = promotionType,
            images = images,
            badges = filteredBadges,
            cartState = state,
            canAddToCart = canAddToCart,
            bundleDescription = bundleText,
            topMessage = chooseProductInfoData()
        )
    }

    /**
     * A premium or baby-club price shows the product's own sale badge for that club first.
     */
    private fun addSaleTypeBadge(badges: MutableList<Badge>, productBasic: ProductBasic, type: PriceType) {
        val style = when (type) {
            PriceType.PREMIUM -> BadgeType.CUSTOM_SALE_BADGE_FOR_PREMIUM
            PriceType.BABY_CLUB -> BadgeType.CUSTOM_SALE_BADGE_FOR_BABYCLUB
            else -> return
        }
        badges += productBasic.badges.filter { it.style == style }
    }

    /**
     * The product's badges; its silent-promo badge shows only while a silent promo price is
     * current, and then expires with that price.
     */
    private fun productBadges(productBadges: List<Badge>, silentPromoDate: Date?): List<Badge> =
        productBadges.mapNotNull {
            when {
                it.style != BadgeType.SILENT_PROMO -> it
                silentPromoDate != null -> it.copy(expiration = silentPromoDate)
                else -> null
            }
        }

    /**
     * A multipack price that is on offer adds its badges.
     */
    private fun addMultipackBadges(badges: MutableList<Badge>, productBasic: ProductBasic) {
        productBasic.prices.price(PriceType.MULTIPACK)?.takeIf { it.active }?.let { badges += it.badges }
    }

    private fun List<Badge>.sponsoredify(type: PromotionType): List<Badge> {
        if (type == PromotionType.SPONSORED || type == PromotionType.DIFFERENTIATED_ASSORTMENT) {
            val priorityBadges =
                listOf(
                    BadgeType.DISCOUNT,
                    BadgeType.PREMIUM,
                    BadgeType.BABY_CLUB,
                    BadgeType.MULTIPACK,
                    BadgeType.BEST_BEFORE,
                    BadgeType.EXPIRATION,
                    BadgeType.CUSTOM_SALE_BADGE_FOR_PREMIUM,
                    BadgeType.CUSTOM_SALE_BADGE_FOR_BABYCLUB
                )
            val customBadge =
                if (type == PromotionType.DIFFERENTIATED_ASSORTMENT) DIFFERENTIATED_ASSORTMENT_BADGE else SPONSORED_BADGE

            // The input holds at most two badges. With two, the result is customBadge plus one
            // of them. For example, [DISCOUNT, PREMIUM] gives [SPONSORED, PREMIUM], and [X,
            // DISCOUNT] gives [SPONSORED, DISCOUNT].
            return when (this.size) {
                0 -> listOf(customBadge)
                1 -> listOf(customBadge, this[0])
                else -> {
                    val priorityBadgeList = this.filter { it.style in priorityBadges }
                    val other = this.filterNot { it.style in priorityBadges }

                    if (priorityBadgeList.size >= 2) {
                        listOf(customBadge) + priorityBadgeList.takeLast(priorityBadgeList.size - 1)
                    } else if (other.size >= 2 && priorityBadgeList.isEmpty()) {
                        listOf(customBadge) + other.takeLast(other.size - 1)
                    } else {
                        listOf(customBadge) + this.filter { it.style in priorityBadges }
                    }
                }
            }
        }
        return this
    }
}

/**
 * The price a last-minute list shows: the product's last-minute price, else its best price.
 */
fun ProductBasic.selectLastMinutePrice(amount: Int?): ProductPrice? =
    prices.price(PriceType.LAST_MINUTE) ?: selectBestPrice(amount, emptyList())

/**
 * The lowest active price a buyer of [amount] pieces gets (one piece when null): a multipack
 * price counts from its trigger amount on, a bundle price only while its bundle is among
 * [activeBundles]; last-minute prices belong to the last-minute lists.
 */
fun ProductBasic.selectBestPrice(amount: Int?, activeBundles: List<Long?>): ProductPrice? =
    prices.prices
        .filter { it.active && it.type != PriceType.LAST_MINUTE }
        .filter { (amount ?: 1) >= it.conditions.trigger }
        .filter { it.bundleId == null || it.bundleId in activeBundles }
        .minByOrNull { it.price.price }
