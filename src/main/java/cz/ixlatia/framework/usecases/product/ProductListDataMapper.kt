/*
 * Converts a product-list resource into a product-list-data resource of the same kind. It keeps
 * the Success, Processing or Error state, and for errors also keeps the source, message and type.
 * When the resource holds a list, its basic items become list data built from the tracking use
 * case's view state, the cart state and the premium module flags. Otherwise the new resource holds
 * null data.
 */
package cz.ixlatia.framework.usecases.product

import androidx.compose.animation.core.H
import androidx.compose.animation.core.L
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.model.CartState
import cz.ixlatia.domain.model.config.Module
import cz.ixlatia.domain.model.product.ProductList
import cz.ixlatia.domain.model.product.ProductListData

/**
 * FrameWork Implementation :: Maps ProductList resources to ProductListData.  <code>ProductListDataMapper</code>.
 */
class ProductListDataMapper(
    private val useCase: GetTrackingProductListDataUseCase,
    private val catType: String?
) {
    /**
     * The three branches build the data in the same way and differ only in the wrapper. Premium is
     * always null and basicType is always true.
     */
    fun map(
        resource: Resource<ProductList>,
        state: CartState,
        isUserPremium: Boolean,
        premiumModule: Module.PremiumModule,
        activeBundles: List<Any?>
    ): Resource<ProductListData> = when (resource) {
        is Resource.Success -> {
            // Null list data skips building, so Success(null) is returned. If catType is
            // "last-minute", the price comes from L with the cart amount. If catType is null or
            // any other string, such as "sale", it comes from H with the amount and the active
            // bundles.
            val data = resource.data?.let { productList ->
                val viewState = useCase.viewStateLazy.value
                // The view state is read again on every call to map, so each result reflects its
                // current value.
                createProductListData(
                    viewState = viewState,
                    basicList = productList.basic,
                    // The last-minute category uses its own price; other categories take active bundles into account
                    bestPrice = if (catType == "last-minute") productList.basic.L(state.amount)
                    else productList.basic.H(state.amount, activeBundles as List<Nothing>),
                    isPremiumUser = isUserPremium,
                    isPremiumEnabled = premiumModule.enabled,
                    isPremiumPromoEnabled = premiumModule.promotingEnabled,
                    premium = null,
                    cartState = state,
                    basicType = true
                )
            }
            Resource.Success(data)
        }
        is Resource.Processing -> {
            // A Processing resource that still holds a list gets list data built as well, so that
            // data is not dropped while loading.
            val data = resource.data?.let { productList ->
                val viewState = useCase.viewStateLazy.value
                createProductListData(
                    viewState = viewState,
                    basicList = productList.basic,
                    bestPrice = if (catType == "last-minute") productList.basic.L(state.amount)
                    else productList.basic.H(state.amount, activeBundles as List<Nothing>),
                    isPremiumUser = isUserPremium,
                    isPremiumEnabled = premiumModule.enabled,
                    isPremiumPromoEnabled = premiumModule.promotingEnabled,
                    premium = null,
                    cartState = state,
                    basicType = true
                )
            }
            Resource.Processing(data)
        }
        is Resource.Error -> {
            // Data is built for errors too, so an error result can still carry a list.
            val data = resource.data?.let { productList ->
                val viewState = useCase.viewStateLazy.value
                createProductListData(
                    viewState = viewState,
                    basicList = productList.basic,
                    bestPrice = if (catType == "last-minute") productList.basic.L(state.amount)
                    else productList.basic.H(state.amount, activeBundles as List<Nothing>),
                    isPremiumUser = isUserPremium,
                    isPremiumEnabled = premiumModule.enabled,
                    isPremiumPromoEnabled = premiumModule.promotingEnabled,
                    premium = null,
                    cartState = state,
                    basicType = true
                )
            }
            // Source, message and type pass through unchanged; only the data is replaced by the
            // mapped list data.
            Resource.Error(
                source = resource.source,
                message = resource.message,
                data = data,
                type = resource.type
            )
        }
    }
}
