package app.googlepay

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration

import java.lang.ref.WeakReference

import app.components.GooglePayComponent
import app.barcode2.AztecWriter
import app.tasks.TaskCanceledListener

class GooglePayReadyCancelListener(private val callbackReference: WeakReference<GooglePayComponent>, private val paymentMethod: PaymentMethod, configuration: GooglePayConfiguration) : TaskCanceledListener {

    override fun onCanceled() {
        AztecWriter.logError(GooglePayConstants.TAG, "GooglePay readyToPay task is cancelled.")
        // The reference is weak, so a collected component makes get() null and the result is
        // dropped. Otherwise the component is told the method is unavailable.
        callbackReference.get()?.onAvailabilityResult(false, paymentMethod)
    }
}
