/*
 * Converts a product list resource into product view data tagged with the product's impression id,
 * keeping the same Success, Processing or Error state.
 */
package cz.ixlatia.app.ui.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.homepage.ProductInfo
import cz.ixlatia.domain.model.product.ProductListData
import product.data.ProductViewData
import product.toProductViewData

class ImpressionResourceMapper(
    private val productInfo: ProductInfo
) : (Resource<ProductListData>) -> Resource<ProductViewData> {
    override fun invoke(resource: Resource<ProductListData>): Resource<ProductViewData> {
        // Null data stays null in every branch, and an Error keeps its source, message and type
        // unchanged.
        return when (resource) {
            is Resource.Success -> Resource.Success(
                resource.data?.toProductViewData(productInfo.impressionId)
            )

            is Resource.Processing -> Resource.Processing(
                resource.data?.toProductViewData(productInfo.impressionId)
            )

            is Resource.Error -> Resource.Error(
                source = resource.source,
                message = resource.message,
                data = resource.data?.toProductViewData(productInfo.impressionId),
                type = resource.type
            )
        }
    }
}
