package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import app.shoppinglist.vo.ShoppingListAddToListPreviewVo

data class ShoppingListAddToListUiState(
    val shoppingListPreview: List<ShoppingListAddToListPreviewVo>? = null,
    override val isLoading: Boolean = false,
    val error: ConsumableEvent<UiError>? = null
) : UiStateHolder() {
    /**
     * The pending error event doubles as the holder's result; null means nothing to show.
     */
    override val result: ConsumableEvent<UiError>?
        get() = error
}
