package registration

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

/**
 * A new form has no result, no error and is not loading.
 */
data class RegistrationUiState(
    val screenData: RegistrationScreenState,
    val regSuccess: Boolean = false,
    val addSuccess: Boolean = false,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null
) : UiStateHolder()
