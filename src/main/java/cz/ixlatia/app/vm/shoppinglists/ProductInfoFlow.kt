package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.product.ProductListData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.product.ProductPrice
import product.mapping.toPriceTypeCode
import product.mapping.toProductPriceModel
import vm.ProductInfoUiModel

/**
 * Flow operator that maps upstream [Resource] of product list data
 * into a nullable [ProductInfoUiModel].
 *
 * Emission rules:
 * - If the [Resource] holds no data, emits `null`.
 * - Otherwise maps the domain [ProductListData] to a lightweight UI model.
 *
 * @param upstream Source Flow of products list data.
 */
class ProductInfoFlow(
    private val upstream: ProductListDataFlow,
) : Flow<ProductInfoUiModel?> {
    override suspend fun collect(collector: FlowCollector<ProductInfoUiModel?>) {
        upstream.collect(ProductInfoMapCollector(collector))
    }

    class ProductInfoMapCollector(
        private val downstream: FlowCollector<ProductInfoUiModel?>,
    ) : FlowCollector<Resource<ProductListData>> {
        override suspend fun emit(value: Resource<ProductListData>) {
            // Upstream has already removed Processing, so null here means a resource whose peek()
            // holds no data. A missing saleType gives promotionsCode 0, and missing prices or
            // image stay null.
            val productListData = value.peek().let {
                if (it == null) null
                else ProductInfoUiModel(
                    id = it.itemId,
                    name = it.name,
                    unit = it.textualAmount,
                    imageUrl = it.mainImage?.imageUrl,
                    isFavorite = it.isFavorite,
                    currentPriceAvailabilityId = it.currentPriceId,
                    normalPrice = it.normalPrice?.let(ProductPrice::toProductPriceModel),
                    currentPrice = it.currentPrice?.let(ProductPrice::toProductPriceModel),
                    promotionsCode = it.saleType?.let(PriceType::toPriceTypeCode) ?: 0,
                    isWeightVariable = it.isWeightVariations,
                )
            }
            // Null is forwarded as well, giving exactly one downstream value per upstream
            // emission.
            downstream.emit(productListData)
        }
    }
}

/** Maps the product list data to the whisperer row's model. */
fun ProductListDataFlow.productInfoFlow() = ProductInfoFlow(this)
