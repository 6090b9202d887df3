/*
 * Converts cart line items in both directions between the data-side ProductQuantityData and
 * ProductQuantity, copying ids, amounts and analytics fields one to one. The cart source is a
 * string on ProductQuantity and a CartSource on the data side, so each direction converts it with
 * toStringSource or fromString.
 */
package cart;

import cz.ixlatia.common.ProductQuantity;
import cz.ixlatia.domain.model.CartSource;

import app.analytics.ScreenId;

import product.data.ProductQuantityData;

public final class CartMapper {
    /**
     * Needs a non-null cart source, because toStringSource is called on it.
     */
    public static final ProductQuantity toDto(ProductQuantityData productQuantityData) {
            CartSource cartSource = productQuantityData.getCartSource();
            long productId = productQuantityData.getProductId();
            Long priceId = productQuantityData.getPriceId();
            Long subCatId = productQuantityData.getSubCatId();
            int cartAmount = productQuantityData.getCartAmount();
            int available = productQuantityData.getAvailable();
            ScreenId screenId = productQuantityData.getScreenId();
            Integer storyId = productQuantityData.getStoryId();
            Integer teaserId = productQuantityData.getTeaserId();

            return new ProductQuantity(productId, priceId, subCatId, cartAmount, available, cartSource.toStringSource(), screenId, storyId, teaserId);
    }

    public static final ProductQuantityData toCartItem(ProductQuantity productQuantity) {
            CartSource cartSource = CartSource.Companion.fromString(productQuantity.getCartSource());
            long productId = productQuantity.getProductId();
            Long priceId = productQuantity.getPriceId();
            Long subCatId = productQuantity.getSubCatId();
            int cartAmount = productQuantity.getCartAmount();
            int available = productQuantity.getAvailable();
            ScreenId screenId = productQuantity.getScreenId();
            Integer storyId = productQuantity.getStoryId();
            Integer teaserId = productQuantity.getTeaserId();

            // toDto never reads the fourth field of ProductQuantityData, and here it is passed as
            // null, so after a round trip that field is null.
            return new ProductQuantityData(productId, priceId, subCatId, null, cartAmount, available, cartSource, screenId, storyId, teaserId);
    }

}
