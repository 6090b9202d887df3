/*
 * Merges the cached base, price and stock resources of one product, with a favourite flag and
 * optional user data, into one optional ProductBasic resource. The product is built through
 * ProductDataAssembler only when all three resources are present and successful; otherwise the
 * result reports processing or the first error.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Optional
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.common.isAllSuccess
import cz.ixlatia.domain.common.isAnyError
import cz.ixlatia.domain.common.isAnyProcessing
import cz.ixlatia.domain.common.toOptional
import cz.ixlatia.domain.model.product.ProductBase
import cz.ixlatia.domain.model.product.ProductBasic
import cz.ixlatia.domain.model.product.ProductPricesData
import cz.ixlatia.domain.model.product.ProductStocksData
import cz.ixlatia.domain.model.product.ProductUserData

/**
 * Combines cached product data into a single product resource.
 * An error takes precedence over processing, processing over success.
 */
class ProductBasicCachedCombiner(
    private val productBasicUseCase: ProductDataAssembler
) {
    fun combine(
        baseOpt: Optional<Resource<ProductBase>>,
        priceOpt: Optional<Resource<ProductPricesData>>,
        stockOpt: Optional<Resource<ProductStocksData>>,
        isFavorite: Boolean,
        userDataOpt: Optional<ProductUserData>
    ): Optional<Resource<ProductBasic>> {
        // An absent cached value counts as still loading, so any missing input yields Processing
        // rather than an error.
        if (baseOpt.isEmpty() || priceOpt.isEmpty() || stockOpt.isEmpty()) {
            return Resource.Processing<ProductBasic>().toOptional()
        }

        val baseRes = baseOpt.get()!!
        val priceRes = priceOpt.get()!!
        val stockRes = stockOpt.get()!!
        val resources = listOf(baseRes, priceRes, stockRes)

        // Each status check below may assign this in turn, and a later assignment overwrites an
        // earlier one; that order is what lets an error win over processing and processing win
        // over success.
        lateinit var output: Resource<ProductBasic>

        if (resources.isAllSuccess()) {
            // All resources are successful
            val baseData = baseRes.data
            val priceData = priceRes.data
            val stockData = stockRes.data
            val userDataValue = userDataOpt.get()
            // A success can still lack data, which is reported as an error naming which of the
            // three parts is missing.
            output = if (baseData != null && priceData != null && stockData != null) {
                Resource.Success(
                    ProductDataAssembler.buildProductBasic(
                        productBasicUseCase,
                        baseData,
                        isFavorite,
                        priceData,
                        stockData,
                        userDataValue
                    )
                )
            } else {
                Resource.Error<ProductBasic>(
                    ErrorSource.THROWABLE,
                    "Some data missing. Available -> basic: ${baseData != null}, price: ${priceData != null}, stock: ${stockData != null}"
                )
            }
        }
        if (resources.isAnyProcessing()) {
            output = Resource.Processing<ProductBasic>()
        }
        // For example, with base Success, price Processing and stock Error, the previous step sets
        // Processing and this step replaces it with an error carrying stock's source and message.
        if (resources.isAnyError()) {
            // Get the first error
            val firstError = resources
                .first { it is Resource.Error<*> } as Resource.Error<*>
            output = Resource.Error<ProductBasic>(firstError.source, firstError.message)
        }

        return output.toOptional()
    }
}
