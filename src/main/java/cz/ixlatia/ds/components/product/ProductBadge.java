/*
 * Enumerates the badge kinds a product can show. ProductBadgeStyles keys its color table by these
 * constants, and any constant without an entry there is drawn with the default colors.
 */
package cz.ixlatia.ds.components.product;

/**
 * All possible badges used on product to display
 */
public enum ProductBadge {
    PREMIUM_ONLY,
    FRESHLY_HARVESTED,
    EXPIRING,
    BEST_BUY,

    FRESHLY_CUT,
    EXPIRING_3_DAYS,
    BASKET_LIMIT,
    REUSABLE_PACKAGE,

    RECOMMENDED,
    NEW,
    FRESHLY_BAKED,
    NEEDS_BAKING,
    FROZEN,
    CHILLED,
    LONG_SHELF_LIFE,
    MAKRO_PRODUCT,
    FARMER_PRODUCT,
    PREMIUM_PRODUCT,
    MATURED_MEAT,
    BIO,
    MATURE_ONLY,
    TO_IMMEDIATE_CONSUMPTION,
    CUSTOMER_COMPETITION,
    COLD_BEER,
    GIFT_ITEM,
    DRY_AGED,
    PHARMACY_PRODUCT,
    DISCOUNT,
    PREMIUM,
    BABY_CLUB,
    MULTIPACK,
    BEST_BEFORE,
    EXPIRATION,
    CUSTOM_SALE_BADGE_FOR_PREMIUM,
    CUSTOM_SALE_BADGE_FOR_BABYCLUB,
    SILENT_PROMO,
    GROUP_DISCOUNT,
    SPONSORED,
    DIFFERENTIATED_ASSORTMENT,

    /**
     * UNKNOWN has no entry in ProductBadgeStyles, so it always gets the default colors.
     */
    UNKNOWN
}
