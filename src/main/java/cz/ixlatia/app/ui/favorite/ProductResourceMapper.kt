/*
 * Converts a product resource from list data to view data, keeping its state and tagging the
 * product with the impression id of the ProductInfo given at construction. FavoriteFragment
 * applies it to each value of a product's LiveData.
 */
package cz.ixlatia.app.ui.favorite

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.ProductListData
import product.data.ProductViewData
import product.toProductViewData

class ProductResourceMapper(private val productInfo: ProductInfo) :
    (Resource<ProductListData?>) -> Resource<ProductViewData?> {

    override fun invoke(resource: Resource<ProductListData?>): Resource<ProductViewData?> {
        // Each state keeps its kind, and Error also keeps its source, message and type. Null data
        // stays null instead of being converted.
        return when (resource) {
            is Resource.Success ->
                Resource.Success(resource.data?.let { it.toProductViewData(productInfo.impressionId) })

            is Resource.Processing ->
                Resource.Processing(data = resource.data?.let { it.toProductViewData(productInfo.impressionId) })

            is Resource.Error ->
                Resource.Error(
                    source = resource.source,
                    message = resource.message,
                    data = resource.data?.let { it.toProductViewData(productInfo.impressionId) },
                    type = resource.type,
                )
        }
    }
}
