/*
 * Maps product badges to a pair of color resource ids, one for the background and one for the
 * text. The map is filled once, in the static block when the class loads. getBadgeColors returns
 * the mapped pair, or the shared default pair when there is no entry. For example, EXPIRING is
 * never put in the map, so it resolves to the default background and default text colors.
 */
package cz.ixlatia.ds.components.product;

import com.sezamo.app.R;

import java.util.LinkedHashMap;

public final class ProductBadgeStyles {
    /**
     * A LinkedHashMap, so iteration follows the order of the puts in the static block.
     */
    public static final LinkedHashMap<ProductBadge, BadgeColors> badgeStyles = new LinkedHashMap<ProductBadge, BadgeColors>();
    /**
     * One shared instance is returned for every unmapped badge.
     */
    public static final BadgeColors defaultBadgeColors = new BadgeColors(R.color.badge_default_background, R.color.badge_default_text);

    public static BadgeColors getBadgeColors(final ProductBadge badge) {
        final BadgeColors colors = badgeStyles.get(badge);
        // A null result covers both an unmapped constant and a null argument, since no null key is
        // ever put, so callers never receive null.
        return colors == null ? defaultBadgeColors : colors;
    }

    /**
     * A fixed pair of resource ids, with both fields final.
     */
    public static final class BadgeColors {
        public final int backgroundColorResId;
        public final int textColorResId;

        public BadgeColors(int backgroundColorResId, int textColorResId) {
            this.backgroundColorResId = backgroundColorResId;
            this.textColorResId = textColorResId;
        }
    }

    static {
        // Static initializers run in textual order, so the map is already created when this block
        // runs; moving the declaration of badgeStyles below the block would make these puts fail
        // with NullPointerException.
        badgeStyles.put(ProductBadge.FRESHLY_HARVESTED, new BadgeColors(R.color.badge_freshly_harvested, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.BASKET_LIMIT, new BadgeColors(R.color.badge_basket_limit, R.color.badge_text_color_dark));
        badgeStyles.put(ProductBadge.BEST_BUY, new BadgeColors(R.color.badge_best_buy, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.NEW, new BadgeColors(R.color.badge_new, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.FRESHLY_BAKED, new BadgeColors(R.color.badge_freshly_baked, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.NEEDS_BAKING, new BadgeColors(R.color.badge_needs_baking, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.MAKRO_PRODUCT, new BadgeColors(R.color.badge_makro_product, R.color.badge_text_color_dark));
        badgeStyles.put(ProductBadge.FARMER_PRODUCT, new BadgeColors(R.color.badge_farmer_product, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.PREMIUM_PRODUCT, new BadgeColors(R.color.badge_premium_product, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.BIO, new BadgeColors(R.color.badge_bio_product, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.MATURE_ONLY, new BadgeColors(R.color.badge_mature_only, R.color.badge_text_color_dark));
        badgeStyles.put(ProductBadge.FROZEN, new BadgeColors(R.color.badge_frozen, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.MATURED_MEAT, new BadgeColors(R.color.badge_matured_meat, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.REUSABLE_PACKAGE, new BadgeColors(R.color.badge_reusable_package, R.color.badge_text_color_light));
        badgeStyles.put(ProductBadge.PHARMACY_PRODUCT, new BadgeColors(R.color.badge_pharmacy_product, R.color.badge_text_color_dark));
        // From here on, several badges have their own text color instead of the shared light or
        // dark text color.
        badgeStyles.put(ProductBadge.DISCOUNT, new BadgeColors(R.color.badge_discount_background, R.color.badge_discount_text));
        badgeStyles.put(ProductBadge.MULTIPACK, new BadgeColors(R.color.badge_multipack_background, R.color.badge_multipack_text));
        badgeStyles.put(ProductBadge.PREMIUM, new BadgeColors(R.color.badge_premium_discount_background, R.color.badge_premium_discount_text));
        badgeStyles.put(ProductBadge.SPONSORED, new BadgeColors(R.color.badge_sponsored_background, R.color.badge_text_color_dark));
        badgeStyles.put(ProductBadge.DIFFERENTIATED_ASSORTMENT, new BadgeColors(R.color.badge_differentiated_assortment_background, R.color.badge_differentiated_assortment_text));
        // SILENT_PROMO reuses the BEST_BUY colors exactly.
        badgeStyles.put(ProductBadge.SILENT_PROMO, new BadgeColors(R.color.badge_best_buy, R.color.badge_text_color_light));
        // GROUP_DISCOUNT takes the multipack background but the light text color, not the
        // multipack text color.
        badgeStyles.put(ProductBadge.GROUP_DISCOUNT, new BadgeColors(R.color.badge_multipack_background, R.color.badge_text_color_light));
    }
}
