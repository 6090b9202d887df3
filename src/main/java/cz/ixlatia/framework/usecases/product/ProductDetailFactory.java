/*
 * Assembles a ProductDetailData from a product, its optional current price and caller-supplied
 * flags. Badges are gathered in a fixed order: first from s_2.h for the price type, then the
 * price's own badges unless it is a silent promo. Next come the product badges passed through
 * n_2.m with the silent-promo end date, and last s_2.i, which is skipped for LAST_MINUTE prices.
 */
package cz.ixlatia.framework.usecases.product;

import cz.ixlatia.domain.model.CartState;
import cz.ixlatia.domain.model.PriceType;
import cz.ixlatia.domain.model.product.Badge;
import cz.ixlatia.domain.model.product.ProductBasic;
import cz.ixlatia.domain.model.product.ProductDetailData;
import cz.ixlatia.domain.model.product.ProductPrice;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ProductDetailFactory extends androidx.compose.animation.core.s_2 {
    public static ProductDetailData createProductDetailData(ProductBasic product, ProductPrice price, boolean isComposedProduct, boolean basePrice, boolean isWatchDogAvailable, CartState cartState, boolean isPremiumOnly) {
        ProductPrice bundlePrice;
        List<Badge> badges;
        Badge firstBadge;
        boolean isAvailable = androidx.compose.animation.core.s_2.N(product, price);
        Long priceId = price != null ? Long.valueOf(price.getId()) : null;
        List images = androidx.compose.animation.core.s_2.d0(product.getImages());
        ArrayList productBadges = new ArrayList();
        if (price != null) {
            PriceType priceType = price.getType();
            if (priceType != null) {
                androidx.compose.animation.core.s_2.h(productBadges, product, priceType);
            }
        }
        // silentPromoEnd is the price's end date only for a silent promo. It is null otherwise,
        // including when there is no price.
        Date silentPromoEnd = (price == null || !price.getSilentPromo()) ? null : price.getEndsAt();
        // A silent promo's own badges are left out of the list.
        if (price != null && !price.getSilentPromo()) {
            productBadges.addAll(price.getBadges());
        }
        productBadges.addAll(androidx.compose.animation.core.n_2.m(product.getBadges(), silentPromoEnd));
        // A null price compares as a null type, which is not LAST_MINUTE, so this step also runs
        // when price is null.
        if ((price != null ? price.getType() : null) != PriceType.LAST_MINUTE) {
            androidx.compose.animation.core.s_2.i(productBadges, product);
        }
        // The last argument is the first badge description of the product's BUNDLE price. It is
        // null when there is no bundle price, its badge list is null, or x_2.k1 returns null.
        return new ProductDetailData(product, price, isAvailable, isComposedProduct, basePrice, isWatchDogAvailable, priceId, images, kotlin.collections.x_2.K1(kotlin.collections.x_2.c1(productBadges)), isPremiumOnly, cartState, ((bundlePrice = product.getPrices().price(PriceType.BUNDLE))==null || (badges = bundlePrice.getBadges())==null || (firstBadge = kotlin.collections.x_2.k1(badges)) == null ) ? null : firstBadge.getDescription());
    }
}
