/*
 * Handles each cart-validation Resource it receives. On success it turns the result's status into
 * an optional error message, then either navigates to the order summary or shows a long Snackbar.
 * On error it shows a Snackbar with the resource's own message. In every case it then syncs the
 * progress indicator and checkout button with the processing state and returns that flag. The
 * fragment's binding must be non-null whenever this runs.
 */
package cz.ixlatia.app.ui.cart

import androidx.navigation.ActionOnlyNavDirections
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.user.cart.ValidateCartResult
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import app.ui2.ProgressIndicatorHelper.updateProgressIndicator

/**
 * Handles the cart validation result: navigates to the order summary when validation passes,
 * otherwise shows a Snackbar with the error; disables checkout while processing.
 */
class CartCheckoutObserver(private val fragment: CartFragment) : (Resource<*>) -> Boolean {

    override fun invoke(validateResource: Resource<*>): Boolean {
        if (validateResource is Resource.Success) {
            // A null result gives a null status, which falls to the else branch and shows the
            // unexpected-error text.
            val data = validateResource.data as ValidateCartResult?
            val errorMessage = when (data?.status) {
                // Status 0 is the only case that yields no message, so it is the only path that
                // navigates.
                0 -> null
                1 -> fragment.getString(R.string.cart_error_sync_pending_changes)
                // Statuses 3 and 2 prefer the result's own errorMessage and differ only in their
                // fallback string.
                3 -> (validateResource.data as ValidateCartResult?)?.errorMessage
                    ?: fragment.getString(R.string.cart_error_validation_failed)
                2 -> (validateResource.data as ValidateCartResult?)?.errorMessage
                    ?: fragment.getString(R.string.error_unexpected)
                else -> fragment.getString(R.string.error_unexpected)
            }
            if (errorMessage == null) {
                fragment.navController().navigate(ActionOnlyNavDirections(R.id.actionToOrderSummary))
            } else {
                Snackbar.make(fragment.binding!!.contentFrame, errorMessage, Snackbar.LENGTH_LONG).show()
            }
        } else if (validateResource is Resource.Error) {
            Snackbar.make(
                fragment.binding!!.contentFrame,
                validateResource.errorMessageFor(fragment),
                Snackbar.LENGTH_LONG,
            ).show()
        }
        // Any non-Processing state re-enables checkout, so an error or finished validation lets
        // the user retry.
        val isProcessing = validateResource is Resource.Processing
        updateProgressIndicator(isProcessing, fragment.requireContext(), fragment)
        fragment.binding!!.summary.checkoutButton.isEnabled = !isProcessing
        return isProcessing
    }
}
