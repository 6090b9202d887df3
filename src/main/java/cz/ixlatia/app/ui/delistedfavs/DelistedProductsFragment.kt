/*
 * Hosts the delisted-favorites Compose screen and supplies its callbacks, which drive the
 * fragment-scoped DelistedProductsViewModel and the activity-scoped PaymentUriViewModel. Removing
 * one item, or confirming remove-all, toggles favorites through the view model's use case and then
 * reloads the delisted list. Replace turns a category id into a deeplink and hands it to the
 * activity-level view model. All flows are launched in productsViewModel's viewModelScope, so they
 * are tied to the view model's lifetime rather than the view's.
 */
package cz.ixlatia.app.ui.delistedfavs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenView
import com.sezamo.app.R
import common.asResponseFlow
import cz.ixlatia.app.ui.NavigationFragment
import cz.ixlatia.app.ui.utils.findNavController
import cz.ixlatia.app.vm.PaymentUriViewModel
import cz.ixlatia.domain.common.Response
import cz.ixlatia.ds.compose.core.AppTheme
import app.deeplink.DeeplinkRegistry
import app.deeplink.QueryParam
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DelistedProductsFragment : NavigationFragment() {

    private val productsViewModel by viewModel<DelistedProductsViewModel>()
    /**
     * Activity-scoped, so other fragments of the same host activity share this instance.
     */
    private val favoritesViewModel by activityViewModel<PaymentUriViewModel>()

    private val callbacks = object : DelistedFavsCallbacks {
        override fun onRemove(productId: Long) {
            val viewModel = productsViewModel
            // Only Success responses trigger a reload; loading or error emissions are dropped, so
            // a failed toggle is not followed by a reload.
            viewModel.toggleFavoriteUseCase.toggleFavorite(productId)
                .filterIsInstance<Response.Success<Boolean>>()
                .onEach { viewModel.loadDelistedProducts() }
                .launchIn(viewModel.viewModelScope)
            // Tracked immediately, before the toggle finishes, because launchIn returns without
            // waiting for the flow.
            AnalyticsTracker.trackButtonClick("remove_item")
        }

        override fun onReplace(categoryId: Long) {
            // The category id goes in as a string query parameter, so 42 becomes "42".
            val deeplink = DeeplinkRegistry.createByType(
                2,
                mapOf(QueryParam.CATEGORY_ID to categoryId.toString())
            )?.uri

            // A null result from the registry means nothing is posted, and the tap has no effect.
            if (deeplink != null) {
                favoritesViewModel.postUri(false, deeplink)
            }
        }

        override fun onRefresh() {
            val dialog = AlertDialog.Builder(requireContext())
                .setTitle(R.string.remove_all_delisted_title)
                .setMessage(R.string.remove_all_delisted_message)
                .setNegativeButton(R.string.bt_cancel, null)
                .setPositiveButton(R.string.remove_all_delisted_button) { _, _ ->
                    AnalyticsTracker.trackButtonClick("remove_all")
                    val viewModel = productsViewModel
                    // Snapshot of the state at confirmation time; non-Product entries are skipped,
                    // and an empty list is still sent to the batch call.
                    val productIds = viewModel.uiState.value.delistedProducts
                        .filterIsInstance<DelistedItem.Product>()
                        .map { it.productId }
                    val useCase = viewModel.toggleFavoriteUseCase
                    // flowOn moves everything above it to the IO dispatcher, including catch and
                    // onFavoritesUpdated. Errors are swallowed, and the list is reloaded once the
                    // call finishes, whether or not it succeeded.
                    useCase.repository.batchFavoritesToggle(productIds)
                        .asResponseFlow()
                        .catch { }
                        .onEach { useCase.onFavoritesUpdated() }
                        .flowOn(useCase.dispatchers.context)
                        .filterIsInstance<Response.Success<*>>()
                        .onCompletion { viewModel.loadDelistedProducts() }
                        .launchIn(viewModel.viewModelScope)
                }
                .show()
            // getButton returns the buttons only after show(), which is why the colors are set
            // here rather than on the builder.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.ds_red_60))
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.textColor))
        }

        override fun onBack() = productsViewModel.fetchDelistedProducts(false, true)
    }

    override fun trackScreenView() = AnalyticsTracker.trackScreenView(
        ScreenView(0, ScreenId.DelistedProducts, "DelistedProducts")
    )

    /**
     * Builds the UI in code with a ComposeView, so no layout is inflated. The same callbacks
     * object is handed to the screen on every composition.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext())
        composeView.setContent {
            AppTheme {
                DelistedFavsScreen(
                    actions = callbacks,
                    navController = findNavController()
                )
            }
        }
        return composeView
    }

}
