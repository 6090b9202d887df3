/*
 * Contract returning observable, Resource-wrapped upsell products for a product id and price type;
 * CartUpsellProvider implements it.
 */
package cz.ixlatia.app.ui.cart.adapter;

import androidx.lifecycle.LiveData;

import cz.ixlatia.domain.common.Resource;
import cz.ixlatia.domain.model.PriceType;
import cz.ixlatia.domain.model.upsell.UpsellProductData;

public interface UpsellProvider {
    LiveData<Resource<UpsellProductData>> getUpsellProducts(long productId, PriceType priceType);
}
