package registration

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * Unlike the other UI states, no field has a default, so every construction must pass all five.
 */
data class RegistrationUiState(
    val screenData: RegistrationScreenState,
    val regSuccess: Boolean,
    val addSuccess: Boolean,
    override val isLoading: Boolean,
    override val error: ConsumableEvent<UiError>?
) : UiStateHolder()
