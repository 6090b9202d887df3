/*
 * Holds the add-to-list screen state: the previews of the shopping lists, null by default, plus
 * the loading flag and one-shot error that UiStateHolder declares.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import app.shoppinglist.vo.ShoppingListAddToListPreviewVo

data class ShoppingListAddToListUiState(
    val shoppingListPreview: List<ShoppingListAddToListPreviewVo>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder()
