/*
 * Reduces a product base resource to its first image while keeping the input's status.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductBase

object ProductImageMapper : (Resource<ProductBase>) -> Resource<String> {
    override fun invoke(productBaseRes: Resource<ProductBase>): Resource<String> {
        // When the image list is empty the result is an empty string; when the base has no data it
        // is null.
        val resultResource = productBaseRes.data?.let { base ->
            base.images.firstOrNull() ?: ""
        }
        // Error source, message and type pass through unchanged.
        return when (productBaseRes) {
            is Resource.Success -> Resource.Success(resultResource)
            is Resource.Processing -> Resource.Processing(resultResource)
            is Resource.Error -> Resource.Error(productBaseRes.source, productBaseRes.message, resultResource, productBaseRes.type)
        }
    }
}
