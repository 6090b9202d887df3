/*
 * Holds the landing page screen state as a component list, a loading flag and an optional error
 * event, with the list null by default.
 */
package registration

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder
import items.ComponentItem

data class LandingPageUiState(
    val landingPage: List<ComponentItem>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
