/*
 * Holds the state for picking a shopping list's routine day: the chosen day, a one-shot
 * back-navigation event, a loading flag and an error event.
 */
package cz.ixlatia.app.vm.shoppinglists

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.shoppinglists.ShoppingListSettingsDayOfWeek
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class PelleVikUiState(
    val selectedDay: ShoppingListSettingsDayOfWeek,
    val navigateBackOnSuccess: ConsumableEvent<Boolean>?,
    override val isLoading: Boolean,
    override val error: ConsumableEvent<UiError>?
) : UiStateHolder() {
    /**
     * The error event doubles as the holder's result.
     */
    override fun getResult(): ConsumableEvent<UiError>? = error
}
