package cz.ixlatia.app.ui

import androidx.lifecycle.Observer
import cz.ixlatia.common.logAndReport
import payment.PaymentError

/**
 * Observes error encountered by PaymentComponent.  Finish with error if required.
 */
class PaymentErrorObserver(private val activity: AdyenComponentActivity) : Observer<PaymentError> {
	override fun onChanged(error: PaymentError) {
		logAndReport("Payments", error.errorMessage)
		activity.finishWithError()
	}
}
