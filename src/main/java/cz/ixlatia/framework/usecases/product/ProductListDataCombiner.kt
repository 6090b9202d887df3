/*
 * Combines a product list resource with cart state, the removed-products flag, premium settings
 * and active bundle ids into a ProductListData resource of the same status. Each present
 * ProductList goes through createData, which picks the shown price by category type and reconciles
 * the cart state with that price. The lazily created ProductListFactory then builds the result.
 */
package cz.ixlatia.framework.usecases.product

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.PriceType
import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.product.ProductList
import cz.ixlatia.domain.model.product.ProductListData
import cz.ixlatia.domain.model.product.PromotionType

internal class ProductListDataCombiner(
    private val categoryType: String,
    private val productListDataFactory: Lazy<ProductListFactory>,
    private val promotionType: PromotionType
) : suspend (Resource<ProductList>, CartState?, Boolean, Module.PremiumModule, List<Long?>) -> Resource<ProductListData> {
    override suspend fun invoke(
        dataResource: Resource<ProductList>,
        cartState: CartState?,
        displayRemovedProducts: Boolean,
        premiumModule: Module.PremiumModule,
        activeBundles: List<Long?>
    ): Resource<ProductListData> {
        // Each variant is kept, Error also keeping source, message and type; null data stays null.
        return when (dataResource) {
            is Resource.Success -> Resource.Success(dataResource.data?.createData(cartState, displayRemovedProducts, premiumModule, activeBundles))
            is Resource.Processing -> Resource.Processing(dataResource.data?.createData(cartState, displayRemovedProducts, premiumModule, activeBundles))
            is Resource.Error -> Resource.Error(
                source = dataResource.source,
                message = dataResource.message,
                data = dataResource.data?.createData(cartState, displayRemovedProducts, premiumModule, activeBundles),
                type = dataResource.type
            )
        }
    }

    private fun ProductList.createData(
        cartState: CartState?,
        displayRemovedProducts: Boolean,
        premiumModule: Module.PremiumModule,
        activeBundles: List<Long?>
    ): ProductListData {
        // A sale id of -1L, the same value the fallback cart state uses, sets the final flag
        // regardless of prices.
        val isBlackFridayCartState = cartState?.saleId == -1L
        val basicProduct = basic
        // True only when the cart's sale id matches one of this product's last-minute prices;
        // false when cartState is null.
        val isCartStateBlackFriday = basicProduct.prices.prices.any { it.type == PriceType.LAST_MINUTE && cartState?.saleId == it.id }
        // Last-minute categories take the last-minute price; others take the best price, with
        // the active bundles also considered.
        val lastMinutePrice = if (categoryType == "last-minute") basicProduct.selectLastMinutePrice(null) else basicProduct.selectBestPrice(null, activeBundles)
        // Equality, not conjunction: no matching sale together with a price that is not
        // last-minute also gives true, so the cart state is kept.
        val isActiveBlackFriday = isCartStateBlackFriday == (lastMinutePrice?.type == PriceType.LAST_MINUTE)
        // On mismatch or a null cart state, a new CartState with the list's id, sale id -1L and 0
        // is used.
        val finalCartState = cartState?.takeIf { isActiveBlackFriday } ?: CartState(id, -1L, 0)
        return productListDataFactory.value.createProductListData(
            basicProduct,
            lastMinutePrice,
            displayRemovedProducts,
            premiumModule.enabled,
            premiumModule.promotingEnabled,
            promotionType,
            finalCartState,
            isBlackFridayCartState || isActiveBlackFriday
        )
    }

}
