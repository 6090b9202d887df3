/*
 * Handles a provider pick. If the amount field is empty, it prefills it with the provider's
 * default, truncated to a whole number, so 150.0 becomes "150". It then stores the provider as
 * selected and marks the matching providers in the list.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import cz.ixlatia.app.vm.SelectableVoucherProvider
import cz.ixlatia.domain.model.mealVouchers.VoucherProvider
import kotlinx.coroutines.flow.update

class ProviderSelectedHandler(
    private val fragment: MealVouchersFragment,
) : (VoucherProvider) -> Unit {

    override fun invoke(voucherProvider: VoucherProvider) {
        val defaultValue =
            if (fragment.binding!!.creditAmountInput.text.isNullOrEmpty()) voucherProvider.amountDefault
            else null

        defaultValue?.let {
            fragment.binding!!.creditAmountInput.setText(it.toInt().toString())
        }
        fragment.viewModel.mutableUiState.update { oldState ->
            oldState.copy(
                viewConfig = oldState.viewConfig.copy(
                    selectedProvider = voucherProvider,
                ),
                providers = oldState.providers.map {
                    // Selection is matched by provider type, not id, so every provider sharing the
                    // chosen type is marked selected.
                    SelectableVoucherProvider(
                        it.provider,
                        voucherProvider.type == it.provider.type,
                    )
                }
            )
        }
    }

}
