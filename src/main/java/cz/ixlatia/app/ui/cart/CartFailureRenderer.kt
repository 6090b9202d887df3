/*
 * Puts the cart screen into its failure layout. It shows the error message, or a generic one when
 * the message is null, clears the list and shows the no-connection overlay instead of the empty
 * state, list and summary.
 */
package cz.ixlatia.app.ui.cart

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.framework.uiState.UiError

/**
 * Renders the failure [UiError] state:
 * snackbar with message, empty list, no-connection overlay and menu visibility.
 */
class CartFailureRenderer(private val fragment: CartFragment) : (UiError) -> Unit {

    override fun invoke(failureState: UiError) {
        val binding = fragment.binding!!
        Snackbar.make(
            fragment.requireView(),
            failureState.message ?: fragment.getString(R.string.error_unexpected),
            Snackbar.LENGTH_LONG,
        ).show()
        // Clearing the adapter keeps stale rows from showing when the list is made visible again
        // later.
        fragment.cartAdapter.submitList(emptyList())
        binding.noConnectionOverlay.root.visibility = View.VISIBLE
        binding.noData.root.visibility = View.GONE
        binding.recycler.visibility = View.GONE
        binding.summary.root.visibility = View.GONE
        fragment.clearMenuItem?.isVisible = false
    }
}
