package cz.ixlatia.framework.uiState

import cz.ixlatia.common.ConsumableEvent

/**
 * The base of the screens' UI states, which override the loading flag and the error event they
 * carry. The constructor ignores its argument. A state that overrides neither is not loading and
 * has no error, so readers of the error need a null check.
 */
open class UiStateHolder(@Suppress("UNUSED_PARAMETER") source: Any? = null) {
    open val isLoading: Boolean = false
    open val error: ConsumableEvent<UiError>? = null

    /** The error event the state observers hand on; some states give another than [error]. */
    open fun getResult(): ConsumableEvent<UiError>? = error
}
