package cz.ixlatia.app.ui.profile.mealVouchers

import cz.ixlatia.app.ui.cart.CartClickListener
import cz.ixlatia.app.vm.MealVouchersUiState

class UiStateRenderer(
    private val fragment: MealVouchersFragment,
) : (MealVouchersUiState) -> Unit {

    override fun invoke(uiState: MealVouchersUiState) {
        fragment.binding!!.apply {
            conditionsCheckBox.isChecked = uiState.viewConfig.conditionsChecked
            // All three are required, e.g. amount 0 keeps submit disabled even with conditions
            // checked and a provider chosen.
            submitButton.isEnabled = uiState.viewConfig.amount > 0 && uiState.viewConfig.conditionsChecked && uiState.viewConfig.selectedProvider != null
            fragment.adapterLazy.value.submitList(uiState.providers)
            submitButton.setOnClickListener(CartClickListener(2, uiState, fragment))
        }

        // Each render passes the same events again, and handleIfNotHandled decides whether the
        // handler actually runs.
        uiState.paymentData?.handleIfNotHandled(PaymentResultHandler(fragment, uiState))
        uiState.topUpResult?.handleIfNotHandled(SuccessMessageHandler(fragment))
    }

}
