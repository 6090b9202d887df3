/*
 * Builds a quantity picker's starting state from navigation arguments, which arrive as strings in
 * the SavedStateHandle, and can save a new amount to a shopping list. The init parses each
 * argument, makes one option per quantity up to a capped maximum, and stores everything in a
 * mutable flow that is exposed as read-only state. updateShoppingListAmount takes the product id
 * from that state, so it depends on the init having run.
 */
package cz.ixlatia.app.vm.product.selector

import app.analytics.ScreenId
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.ui.quantity.QuantityVo
import cz.ixlatia.domain.model.CartSource
import cz.ixlatia.domain.repository.ShoppingListsRepository
import cz.ixlatia.framework.base.BaseViewModel
import cz.ixlatia.framework.usecases.cart.CartManagementCoroutinesUseCase
import app.deeplink.QueryParam
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import product.data.ProductQuantityData
import kotlin.math.min

class ProductQuantityViewModel(
    savedStateHandle: SavedStateHandle,
    internal val cartUseCase: CartManagementCoroutinesUseCase,
    private val shoppingListsRepository: ShoppingListsRepository,
) : BaseViewModel() {
    internal val mutableState: MutableStateFlow<ProductQuantityUiState>
    val state: StateFlow<ProductQuantityUiState>

    init {
        // A missing argument gives 0, but a non-numeric string makes toInt throw, which stops the
        // view model from being built.
        val cartAmount = savedStateHandle.get<String>(QueryParam.CART_AMOUNT.getParamName())?.toInt() ?: 0
        val availableQuantity = savedStateHandle.get<String>(QueryParam.AVAILABLE_QUANTITY.getParamName())?.toInt() ?: 0
        // The available quantity is capped by the default; for example, if 3 are available and the
        // default is higher, the options are 1, 2 and 3.
        val maxQuantity = min(availableQuantity, ProductQuantityData.DEFAULT_AVAILABLE.toInt())
        // A missing product id becomes -1, while price and shopping list ids stay null.
        val productId = savedStateHandle.get<String>(QueryParam.PRODUCT_ID.getParamName())?.toLong() ?: -1
        val priceId = savedStateHandle.get<String>(QueryParam.SALE_ID.getParamName())?.toLong()
        val shoppingListId = savedStateHandle.get<String>(QueryParam.SHOPPING_LIST_ID.getParamName())?.toLong()
        val options = when {
            // With a maximum of 3 and a cart amount of 2, only the second option is flagged; a
            // cart amount of 0 flags none.
            maxQuantity > 0 -> (1..maxQuantity).map { quantity ->
                QuantityVo(
                    quantity,
                    quantity == cartAmount
                )
            }

            else -> emptyList()
        }
        val cartSource = savedStateHandle.get<String>(QueryParam.CART_SOURCE.getParamName())?.let { CartSource.fromString(it) } ?: CartSource.Unknown
        val screenId = savedStateHandle.get<String>(QueryParam.SCREEN_ID.getParamName())?.let { source ->
            val id = source.toInt()
            // first throws if no ScreenId matches; only a missing argument falls back to Unknown.
            ScreenId.values().first { it.id == id }
        } ?: ScreenId.Unknown

        mutableState = MutableStateFlow(
            ProductQuantityUiState(
                productId = productId,
                priceId = priceId,
                shoppingListId = shoppingListId,
                selectedQuantity = cartAmount,
                cartAmount = cartAmount,
                available = options,
                cartSource = cartSource,
                screenId = screenId,
                consumeClose = null,
                isLoading = false,
                error = null
            )
        )

        state = mutableState
    }

    fun updateShoppingListAmount(
        shoppingListId: Long,
        amount: Int
    ) {
        viewModelScope.launch {
            // Failures of the update are ignored.
            runCatching {
                // The product id is read when the coroutine runs, not when the call is made.
                shoppingListsRepository.updateAmountInShoppingListById(
                    shoppingListId = shoppingListId,
                    productId = state.value.productId,
                    count = amount
                )
            }
        }
    }
}
