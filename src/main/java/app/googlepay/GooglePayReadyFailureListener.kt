package app.googlepay

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration

import java.lang.ref.WeakReference

import app.components.GooglePayComponent
import app.barcode2.AztecWriter
import app.tasks.TaskFailureListener

class GooglePayReadyFailureListener(
    private val callbackReference: WeakReference<GooglePayComponent>,
    private val paymentMethod: PaymentMethod,
    configuration: GooglePayConfiguration
) : TaskFailureListener {

    override fun onFailure(e: Exception) {
        AztecWriter.w(GooglePayConstants.TAG, 6, "GooglePay readyToPay task is failed.", e)
        // If the component has been collected, the failure is only logged and nothing is reported.
        callbackReference.get()?.onAvailabilityResult(false, paymentMethod)
    }
}
