/*
 * Holds the full immutable UI state of the meal-vouchers screen: providers, form configuration,
 * credit amounts and one-shot events for payment data, the top-up result and errors.
 */
package cz.ixlatia.app.vm

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.model.mealVouchers.CreditState
import cz.ixlatia.framework.uiState.UiError
import cz.ixlatia.framework.uiState.UiStateHolder

data class MealVouchersUiState(
    val providers: List<SelectableVoucherProvider> = emptyList(),
    val viewConfig: ViewConfig = ViewConfig(),
    val creditState: CreditState = CreditState(0.0, 0.0),
    val paymentData: ConsumableEvent<PaymentData>? = null,
    override val isLoading: Boolean = false,
    val topUpResult: ConsumableEvent<SuccessData>? = null,
    override val error: ConsumableEvent<UiError>? = null,
) : UiStateHolder() {

    /**
     * Exposes the same error event through the UiStateHolder contract, so generic handlers and
     * direct readers see one event.
     */
    override fun getResult(): ConsumableEvent<UiError>? = error
}
