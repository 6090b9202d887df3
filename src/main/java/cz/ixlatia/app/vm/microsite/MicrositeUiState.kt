/*
 * Immutable microsite screen state: the microsite (null until loaded), one-shot cart-sync message
 * and error events, and the loading flag and error required by UiStateHolder.
 */
package cz.ixlatia.app.vm.microsite

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.microsite.Microsite
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class MicrositeUiState(
    val microsite: Microsite? = null,
    val cartSyncErrorMessage: ConsumableEvent<String>? = null,
    override val isLoading : Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
