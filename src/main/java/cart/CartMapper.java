package cart;

import cz.ixlatia.common.ProductQuantity;
import cz.ixlatia.domain.model.CartSource;

import app.analytics.ScreenId;

import product.data.ProductQuantityData;

public final class CartMapper {
    public static final ProductQuantity toDto(ProductQuantityData productQuantityData) {
            // A null cartSource throws NullPointerException at toStringSource below.
            CartSource cartSource = productQuantityData.cartSource;
            long productId = productQuantityData.productId;
            Long priceId = productQuantityData.priceId;
            Long subCatId = productQuantityData.subCatId;
            int cartAmount = productQuantityData.cartAmount;
            int available = productQuantityData.available;
            ScreenId screenId = productQuantityData.screenId;
            Integer storyId = productQuantityData.storyId;
            Integer teaserId = productQuantityData.teaserId;

            // The source goes out as a string. toCartItem parses it back with fromString, so both
            // must agree.
            return new ProductQuantity(productId, priceId, subCatId, cartAmount, available, cartSource.toStringSource(), screenId, storyId, teaserId);
    }

    public static final ProductQuantityData toCartItem(ProductQuantity productQuantity) {
            // The remaining fields are passed through as they are, including null ids.
            CartSource cartSource = CartSource.Companion.fromString(productQuantity.source);
            long productId = productQuantity.productId;
            Long priceId = productQuantity.priceId;
            Long subCatId = productQuantity.subCatId;
            int cartAmount = productQuantity.cartAmount;
            int available = productQuantity.available;
            ScreenId screenId = productQuantity.screenId;
            Integer storyId = productQuantity.storyId;
            Integer teaserId = productQuantity.teaserId;

            return new ProductQuantityData(productId, priceId, subCatId, cartAmount, available, cartSource, screenId, storyId, teaserId, 8);
    }

}
