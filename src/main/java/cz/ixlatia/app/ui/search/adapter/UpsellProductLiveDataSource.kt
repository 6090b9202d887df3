/*
 * Lets the cart upsell list load its products from search recommendations. getUpsellProducts asks
 * SearchViewHolderFactory for a LiveData by id and maps each emitted resource through
 * UpsellResourceMapper. An Error keeps its source, Processing is passed on, and Success copies the
 * product and cart state into UpsellProductData.
 */
package cz.ixlatia.app.ui.search.adapter

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import cz.ixlatia.app.ui.cart.adapter.UpsellProvider
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.search.RecommendProductsData
import cz.ixlatia.domain.model.upsell.UpsellProductData

/**
 * Adapts SearchViewHolderFactory to UpsellProvider by mapping its recommend resources into upsell
 * resources.
 */
class UpsellProductLiveDataSource(
    private val dataSource: SearchViewHolderFactory
) : UpsellProvider {

    override fun getUpsellProducts(id: Long, priceType: PriceType?): LiveData<Resource<UpsellProductData>> {
        return (dataSource.create(id) as LiveData<Resource<RecommendProductsData>>).map(UpsellResourceMapper)
    }

    object UpsellResourceMapper : Function1<Resource<RecommendProductsData>, Resource<UpsellProductData>> {
        override fun invoke(resource: Resource<RecommendProductsData>): Resource<UpsellProductData> {
            return when (resource) {
                is Resource.Error -> Resource.Error(resource.source)
                is Resource.Processing -> Resource.Processing()
                is Resource.Success -> {
                    // A Success with null data throws NullPointerException here; otherwise product
                    // and cartState move into the upsell shape unchanged.
                    val data = resource.data!!
                    Resource.Success(UpsellProductData(data.product, data.cartState))
                }
            }
        }
    }
}
