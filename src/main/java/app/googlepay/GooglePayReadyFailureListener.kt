/*
 * Reports a failed Google Pay readiness task as "not available". It mirrors the cancel listener,
 * but the exception is also logged.
 */
package app.googlepay

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration

import java.lang.ref.WeakReference

import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.core.log.Logger
import com.google.android.gms.tasks.OnFailureListener

class GooglePayReadyFailureListener(
    private val callbackReference: WeakReference<ComponentAvailableCallback<GooglePayConfiguration>>,
    private val paymentMethod: PaymentMethod,
    private val configuration: GooglePayConfiguration
) : OnFailureListener {

    /**
     * Any exception from the task ends with the same false result. The exception goes only to the
     * log and is not passed to the callback.
     */
    override fun onFailure(e: Exception) {
        Logger.e(GooglePayConstants.TAG, "GooglePay readyToPay task is failed.", e)
        // This is a no-op once the weakly held callback has been collected, so a failure after the
        // owner is gone reaches no one.
        callbackReference.get()?.onAvailabilityResult(false, paymentMethod, configuration)
    }
}
