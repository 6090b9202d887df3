/*
 * Builds the Google Pay view model from the payment method and configuration given to this
 * factory, together with the handle supplied on each request.
 */
package app.googlepay

import androidx.lifecycle.h1_2
import androidx.lifecycle.x0_2

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration

import app.paymentmethod.PaymentMethodTypeHandler
import app.state.SavedStateOwner

internal class GooglePayViewModelFactory(
    private val application: SavedStateOwner,
    private val paymentMethod: PaymentMethod,
    private val configuration: GooglePayConfiguration
) : androidx.lifecycle.a_2(application, null) {

    /**
     * The key and modelClass are ignored, so every request yields a new GooglePayViewModel
     * whatever class was asked for. The handle is forwarded unchanged.
     */
    override fun <T : h1_2> d(key: String, modelClass: Class<T>, handle: x0_2): T {
        // The unchecked cast fails only where T is used as a type other than GooglePayViewModel.
        @Suppress("UNCHECKED_CAST")
        return GooglePayViewModel(
            handle,
            PaymentMethodTypeHandler(paymentMethod),
            configuration
        ) as T
    }
}
