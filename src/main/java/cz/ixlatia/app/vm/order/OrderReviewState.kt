/*
 * Holds the order review screen state: a one-shot payment result to handle, plus loading and a
 * consumable error.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class OrderReviewUiState(
    val actionToHandle: ConsumableEvent<PaymentResult>? = null,
    override val isLoading: Boolean = false,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder()
