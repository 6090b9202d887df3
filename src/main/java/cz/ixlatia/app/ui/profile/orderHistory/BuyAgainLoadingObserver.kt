/*
 * Shows or hides the fragment's progress indicator from the isLoading flag of the BuyAgainUiState
 * given at construction; the Boolean passed to invoke is not read.
 */
package cz.ixlatia.app.ui.profile.orderHistory

import cz.ixlatia.app.vm.profile.buyagain.BuyAgainUiState
import app.ui2.ProgressIndicatorHelper

internal class BuyAgainLoadingObserver(
    private val fragment: BuyAgainFragment,
    private val uiState: BuyAgainUiState
) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        ProgressIndicatorHelper.updateProgressIndicator(
            uiState.isLoading,
            fragment.requireContext(),
            fragment
        )
    }
}
