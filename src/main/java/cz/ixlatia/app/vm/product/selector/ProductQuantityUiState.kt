/*
 * Holds the quantity selector's state: the product, price and optional shopping list it targets,
 * the chosen amount against what the cart holds, the offered choices, and a one-shot close event.
 */
package cz.ixlatia.app.vm.product.selector

import app.analytics.ScreenId
import cz.ixlatia.app.ui.quantity.QuantityVo
import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class ProductQuantityUiState(
    val productId: Long,
    val priceId: Long?,
    val shoppingListId: Long?,
    val selectedQuantity: Int,
    val cartAmount: Int,
    val available: List<QuantityVo>,
    val cartSource: CartSource,
    val screenId: ScreenId,
    val consumeClose: ConsumableEvent<Boolean>?,
    override val isLoading: Boolean,
    override val error: ConsumableEvent<UiError>?,
) : UiStateHolder()
