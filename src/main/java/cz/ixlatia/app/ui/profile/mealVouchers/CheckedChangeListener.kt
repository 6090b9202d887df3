/*
 * Copies a compound button's checked state into the view model's UI state as conditionsChecked,
 * which UiStateRenderer then uses, together with amount and provider, to enable the pay button.
 */
package cz.ixlatia.app.ui.profile.mealVouchers

import android.widget.CompoundButton
import kotlinx.coroutines.flow.update

class CheckedChangeListener(
    private val fragment: MealVouchersFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.viewModel.mutableUiState.update { state ->
            state.copy(
                viewConfig = state.viewConfig.copy(
                    conditionsChecked = isChecked,
                )
            )
        }
    }

}
