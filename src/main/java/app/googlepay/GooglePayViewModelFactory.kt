package app.googlepay

import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration

import app.paymentmethod.PaymentMethodTypeHandler
import app.state.SavedStateOwner

internal class GooglePayViewModelFactory(
    private val application: SavedStateOwner,
    private val paymentMethod: PaymentMethod,
    private val configuration: GooglePayConfiguration
) : androidx.lifecycle.AbstractSavedStateViewModelFactory(application, null) {

    /**
     * The key is ignored, and every call builds a new model from the handle. The unchecked cast
     * fails only where the caller uses a different class.
     */
    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
        @Suppress("UNCHECKED_CAST")
        return GooglePayViewModel(
            handle,
            PaymentMethodTypeHandler(paymentMethod),
            configuration
        ) as T
    }
}
