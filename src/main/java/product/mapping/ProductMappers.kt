/*
 * Converts domain pricing and badge models into view objects. toProductPriceModel is the entry
 * point. It copies the price fields into a PriceExtendedVO, turns the price type into a fixed
 * integer through toPriceTypeCode, and maps each badge through toBadgeModel, which in turn maps
 * the badge style through toBadgeUiType. The functions are extension functions that keep no shared
 * state, so they can be called in any order and on any thread. Each one builds a new object and
 * leaves its receiver untouched.
 */
package product.mapping

import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.Badge
import cz.ixlatia.domain.model.product.BadgeType
import cz.ixlatia.domain.model.product.ProductPrice
import cz.ixlatia.ds.components.product.BadgeDescriptionVO
import cz.ixlatia.ds.components.product.BadgeVO
import cz.ixlatia.ds.components.product.ProductBadge
import product.data.PriceExtendedVO
import product.data.ProductPriceVO

/**
 * Maps a price type to its numeric code (1..13).
 */
fun PriceType.toPriceTypeCode(): Int = when (this) {
    PriceType.NORMAL -> 1
    PriceType.PREMIUM -> 2
    PriceType.BABY_CLUB -> 3
    PriceType.SALE -> 4
    PriceType.LONG_TERM_ACTION -> 5
    PriceType.LAST_MINUTE -> 6
    PriceType.MULTIPACK -> 7
    PriceType.COUPON -> 8
    PriceType.RECOMMENDED -> 9
    PriceType.BOTTLE -> 10
    PriceType.BUNDLE -> 11
    PriceType.SAME_DAY_DELIVERY -> 12
    // The codes are written out per entry rather than taken from the enum ordinal, so reordering
    // PriceType leaves them unchanged; UNKNOWN gets the last code, 13.
    PriceType.UNKNOWN -> 13
}

/**
 * Copies the text fields and expiration as they are and converts style through toBadgeUiType. It
 * wraps description into a BadgeDescriptionVO only when one is present, so a null description
 * stays null rather than becoming an empty object.
 */
fun Badge.toBadgeModel(): BadgeVO = BadgeVO(
    title = title,
    subtitle = subtitle,
    tooltip = tooltip,
    style = style.toBadgeUiType(),
    expiration = expiration,
    description = description?.let { BadgeDescriptionVO(it.text, it.icon, it.url) },
)

/**
 * The type becomes its numeric code; for example, SALE becomes 4. Badges keep their order, and an
 * empty list stays empty. multipackCount is the trigger lifted out of conditions.
 */
fun ProductPrice.toProductPriceModel(): ProductPriceVO = ProductPriceVO(
    id = id,
    type = type.toPriceTypeCode(),
    price = PriceExtendedVO(
        price = price.price,
        priceUnit = price.priceUnit,
        currencyCode = price.currencyCode,
    ),
    badges = badges.map { it.toBadgeModel() },
    endsAt = endsAt,
    active = active,
    multipackCount = conditions.trigger,
    silentPromo = silentPromo,
)

/**
 * Maps each badge type to the ProductBadge entry of the same name, UNKNOWN included; since there
 * is no else branch, a new BadgeType value needs a matching line here.
 */
fun BadgeType.toBadgeUiType(): ProductBadge = when (this) {
    BadgeType.PREMIUM_ONLY -> ProductBadge.PREMIUM_ONLY
    BadgeType.FRESHLY_HARVESTED -> ProductBadge.FRESHLY_HARVESTED
    BadgeType.EXPIRING -> ProductBadge.EXPIRING
    BadgeType.BEST_BUY -> ProductBadge.BEST_BUY
    BadgeType.FRESHLY_CUT -> ProductBadge.FRESHLY_CUT
    BadgeType.EXPIRING_3_DAYS -> ProductBadge.EXPIRING_3_DAYS
    BadgeType.BASKET_LIMIT -> ProductBadge.BASKET_LIMIT
    BadgeType.REUSABLE_PACKAGE -> ProductBadge.REUSABLE_PACKAGE
    BadgeType.RECOMMENDED -> ProductBadge.RECOMMENDED
    BadgeType.NEW -> ProductBadge.NEW
    BadgeType.FRESHLY_BAKED -> ProductBadge.FRESHLY_BAKED
    BadgeType.NEEDS_BAKING -> ProductBadge.NEEDS_BAKING
    BadgeType.FROZEN -> ProductBadge.FROZEN
    BadgeType.CHILLED -> ProductBadge.CHILLED
    BadgeType.LONG_SHELF_LIFE -> ProductBadge.LONG_SHELF_LIFE
    BadgeType.MAKRO_PRODUCT -> ProductBadge.MAKRO_PRODUCT
    BadgeType.FARMER_PRODUCT -> ProductBadge.FARMER_PRODUCT
    BadgeType.PREMIUM_PRODUCT -> ProductBadge.PREMIUM_PRODUCT
    BadgeType.MATURED_MEAT -> ProductBadge.MATURED_MEAT
    BadgeType.BIO -> ProductBadge.BIO
    BadgeType.MATURE_ONLY -> ProductBadge.MATURE_ONLY
    BadgeType.TO_IMMEDIATE_CONSUMPTION -> ProductBadge.TO_IMMEDIATE_CONSUMPTION
    BadgeType.CUSTOMER_COMPETITION -> ProductBadge.CUSTOMER_COMPETITION
    BadgeType.COLD_BEER -> ProductBadge.COLD_BEER
    BadgeType.GIFT_ITEM -> ProductBadge.GIFT_ITEM
    BadgeType.DRY_AGED -> ProductBadge.DRY_AGED
    BadgeType.PHARMACY_PRODUCT -> ProductBadge.PHARMACY_PRODUCT
    BadgeType.SILENT_PROMO -> ProductBadge.SILENT_PROMO
    BadgeType.DISCOUNT -> ProductBadge.DISCOUNT
    BadgeType.PREMIUM -> ProductBadge.PREMIUM
    BadgeType.BABY_CLUB -> ProductBadge.BABY_CLUB
    BadgeType.MULTIPACK -> ProductBadge.MULTIPACK
    BadgeType.BEST_BEFORE -> ProductBadge.BEST_BEFORE
    BadgeType.EXPIRATION -> ProductBadge.EXPIRATION
    BadgeType.CUSTOM_SALE_BADGE_FOR_PREMIUM -> ProductBadge.CUSTOM_SALE_BADGE_FOR_PREMIUM
    BadgeType.CUSTOM_SALE_BADGE_FOR_BABYCLUB -> ProductBadge.CUSTOM_SALE_BADGE_FOR_BABYCLUB
    BadgeType.SPONSORED -> ProductBadge.SPONSORED
    BadgeType.DIFFERENTIATED_ASSORTMENT -> ProductBadge.DIFFERENTIATED_ASSORTMENT
    BadgeType.GROUP_DISCOUNT -> ProductBadge.GROUP_DISCOUNT
    BadgeType.UNKNOWN -> ProductBadge.UNKNOWN
}
