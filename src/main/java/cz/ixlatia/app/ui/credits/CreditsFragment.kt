/*
 * Hosts the credits screen in a Compose view and forwards the screen's requests for a credit type
 * to the view model's history fetch.
 */
package cz.ixlatia.app.ui.credits

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import cz.ixlatia.app.models.credit.CreditType
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.vm.credit.CreditViewModel
import cz.ixlatia.app.vm.credit.fetchCreditHistory
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Displays the user's credit history.
 */
class CreditsFragment : NavigationFragment() {

    private val viewModel: CreditViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // The screen gets only a fetch callback and the fragment's navigation controller.
            CreditsScreen(requestCreditsData = ::requestCreditsData, navController = navController())
        }
    }

    private fun requestCreditsData(creditType: CreditType) {
        // Launching in viewModelScope lets the fetch outlive view recreation, and each call starts
        // a separate coroutine, so repeated requests can run at once.
        viewModel.viewModelScope.launch { viewModel.fetchCreditHistory(creditType) }
    }
}
