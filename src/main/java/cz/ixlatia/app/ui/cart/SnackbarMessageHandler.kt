package cz.ixlatia.app.ui.cart

import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.app.user.cart.CartReviewSyncResult

class SnackbarMessageHandler(
    private val fragment: CartFragment,
) : (CartReviewSyncResult) -> Unit {
    override fun invoke(result: CartReviewSyncResult) {
        val status = result.status
        val message = result.errorMessage
        // Status 2 shows its own message when present. Status 1, and status 2 without a message, fall
        // back to the generic error text, and other statuses show nothing.
        if (status == 2 && message != null) {
            val binding = fragment.binding!!
            Snackbar.make(binding.coordinator, message!!, Snackbar.LENGTH_SHORT).show()
        } else if (status == 2 || status == 1) {
            val binding = fragment.binding!!
            val text = message ?: fragment.getString(R.string.error_unexpected)
            Snackbar.make(binding.coordinator, text, Snackbar.LENGTH_SHORT).show()
        }
    }
}
