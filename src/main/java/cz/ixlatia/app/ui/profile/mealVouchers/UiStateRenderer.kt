package cz.ixlatia.app.ui.profile.mealVouchers

import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.vm.PayWithAdyenLambda
import cz.ixlatia.app.vm.PayWithSodexoLambda
import cz.ixlatia.domain.model.mealVouchers.MealVouchersAdyenPaymentInfo
import cz.ixlatia.domain.model.mealVouchers.VoucherProviderType
import kotlinx.coroutines.launch

import cz.ixlatia.app.vm.MealVouchersUiState

class UiStateRenderer(
    private val fragment: MealVouchersFragment,
) : (MealVouchersUiState) -> Unit {

    override fun invoke(uiState: MealVouchersUiState) {
        fragment.binding!!.apply {
            checkConditions.isChecked = uiState.viewConfig.conditionsChecked
            // All three are required, e.g. amount 0 keeps submit disabled even with conditions
            // checked and a provider chosen.
            payButton.isEnabled = uiState.viewConfig.amount > 0 && uiState.viewConfig.conditionsChecked && uiState.viewConfig.selectedProvider != null
            fragment.adapterLazy.value.submitList(uiState.providers)
            // The pay click, as the merged click listener's kind 2 does (CartClickListener, still out of
            // the build): Sodexo pays through its web page, an Adyen voucher through the drop-in.
            payButton.setOnClickListener { pay(uiState) }
        }

        // Each render passes the same events again, and handleIfNotHandled decides whether the
        // handler actually runs.
        uiState.paymentData?.handleIfNotHandled(PaymentResultHandler(fragment, uiState))
        uiState.topUpResult?.handleIfNotHandled(SuccessMessageHandler(fragment))
    }

    private fun pay(state: MealVouchersUiState) {
        val selection = state.viewConfig
        val viewModel = fragment.viewModel
        when (selection.selectedProvider?.type) {
            VoucherProviderType.SODEXO ->
                viewModel.viewModelScope.launch(block = PayWithSodexoLambda(viewModel, selection.amount, selection.conditionsChecked))
            VoucherProviderType.BY_ADYEN -> {
                // The amount and consent are stored before the launch, for the drop-in's payment.
                viewModel.mealVouchersRepository.repository.submitAdyenPayment(
                    MealVouchersAdyenPaymentInfo(selection.amount, selection.conditionsChecked)
                )
                viewModel.viewModelScope.launch(viewModel.storage.context, block = PayWithAdyenLambda(viewModel))
            }
            else -> Unit
        }
    }
}
