/*
 * Reports a cancelled Google Pay readiness task as "not available" to a callback that may already
 * be gone. The callback is held weakly, so this listener does not keep its owner alive.
 */
package app.googlepay

import com.adyen.checkout.components.model.paymentmethods.PaymentMethod
import com.adyen.checkout.googlepay.GooglePayConfiguration

import java.lang.ref.WeakReference

import com.adyen.checkout.components.ComponentAvailableCallback
import com.adyen.checkout.core.log.Logger
import com.google.android.gms.tasks.OnCanceledListener

class GooglePayReadyCancelListener(private val callbackReference: WeakReference<ComponentAvailableCallback<GooglePayConfiguration>>, private val paymentMethod: PaymentMethod, private val configuration: GooglePayConfiguration) : OnCanceledListener {

    /**
     * The cancellation is logged first, so it is recorded even when no callback is left to tell.
     */
    override fun onCanceled() {
        Logger.e(GooglePayConstants.TAG, "GooglePay readyToPay task is cancelled.")
        // If the referent has been collected, get() returns null and the result is dropped
        // silently. The payment method and configuration are passed back unchanged, so the
        // receiver can tell which check ended.
        callbackReference.get()?.onAvailabilityResult(false, paymentMethod, configuration)
    }
}
