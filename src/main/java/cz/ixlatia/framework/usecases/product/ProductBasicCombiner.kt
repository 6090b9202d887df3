/*
 * Builds one ProductBasic resource from separate base, price and stock resources plus user data.
 * The resulting status follows the base resource, and the assembled product is attached as its
 * data.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductBasic
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.model.product.ProductUserData

class ProductBasicCombiner(
    private val productBasicUseCase: ProductDataAssembler
) {
    fun combine(
        baseResource: Resource<ProductBase>,
        priceResource: Resource<ProductPricesData>,
        stockResource: Resource<ProductStocksData>,
        isFavorite: Boolean,
        userDataResponse: Response<ProductUserData>
    ): Resource<ProductBasic> {
        val isAnyProcessing = listOf(
            baseResource,
            priceResource,
            stockResource
        ).isAnyProcessing()
        
        // If any input is processing, the result is a processing resource with no data.
        return if (isAnyProcessing) {
            Resource.Processing()
        } else {
            // The product is built only when the base has data; price, stock and user data are
            // passed as their peek results.
            val resultResource = baseResource.data?.let { base ->
                val price = priceResource.peek()
                val stock = stockResource.peek()
                val userData = userDataResponse.peek()
                ProductDataAssembler.buildProductBasic(productBasicUseCase, base, isFavorite, price, stock, userData)
            }
            // Only the base resource decides the status. For example, a base Error holding data
            // gives an Error with the same source, message and type that also carries the built
            // product.
            when (baseResource) {
                is Resource.Success -> Resource.Success(resultResource)
                is Resource.Processing -> Resource.Processing(resultResource)
                is Resource.Error -> Resource.Error(baseResource.source, baseResource.message, resultResource, baseResource.type)
            }
        }
    }
}
