package cz.ixlatia.framework.uiState

import cz.ixlatia.common.ConsumableEvent

/**
 * A screen's state as the state observers read it: whether it is loading and the error event it
 * holds as its result (null when there is nothing to show).
 */
abstract class UiStateHolder {
    abstract val isLoading: Boolean

    open val error: ConsumableEvent<UiError>?
        get() = null

    open fun getResult(): ConsumableEvent<UiError>? = error
}
