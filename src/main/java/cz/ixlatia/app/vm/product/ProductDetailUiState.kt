/*
 * Holds everything the product detail screen renders as one immutable snapshot, which the
 * continuations replace by calling copy inside mutableState.update. One-shot signals, such as
 * scrolling to an info item, opening shopping-list creation or a cart sync error, are wrapped in
 * ConsumableEvent. The defaults describe the screen before any data arrives.
 */
package cz.ixlatia.app.vm.product

import app.model.product.ProductDetailVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.CartState
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import xn.ProductExpandedData
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

data class ProductDetailUiState(
    val product: ProductDetailVo? = null,
    val cartState: CartState? = null,
    val canAddToCart: Boolean = false,
    val isInAnyShoppingList: Boolean = false,
    val openCreateNewShoppingList: ConsumableEvent<Boolean>? = null,
    val watchdogActive: Boolean = false,
    val isProductAvailable: Boolean = false,
    val isPreOrderEnabled: Boolean = false,
    val productExpandedData: ProductExpandedData = ProductExpandedData(emptyList()),
    val share: ProductShareData? = null,
    val availableTabs: List<ProductDetailTab> = emptyList(),
    val abPricingVariant: PricingVariant = PricingVariant.CONTROL,
    val infoItemIdToScrollTo: ConsumableEvent<Long>? = null,
    val showMoreLessState: ProductDetailShowMoreLessState = ProductDetailShowMoreLessState(false, false),
    val amountBeforeQuantitySelection: Int? = null,
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder() {
    /**
     * getResult exposes the same error event, so there is no separate result field.
     */
    override fun getResult(): ConsumableEvent<UiError>? = error
}
