package cz.ixlatia.app.ui

import com.fasterxml.jackson.databind.ObjectMapper
import cz.ixlatia.domain.model.payment.GooglePayPaymentData
import cz.ixlatia.domain.model.payment.PaymentSubmitStatus
import mapper.RedirectActionMapper

/**
 * Callback processing payment results.
 */
class PaymentResultCallback(private val activity: AdyenComponentActivity,
                            private val resultCode: Int) : (GooglePayPaymentData) -> Unit {
	override fun invoke(data: GooglePayPaymentData) {
		when (data.submitStatus) {
			PaymentSubmitStatus.COMPLETE -> { // payment was successfully processed by the backend
				activity.setResult(resultCode)
				activity.finish()
			}
			PaymentSubmitStatus.ERROR -> { // error when submitting
				activity.finishWithError()
			}
			PaymentSubmitStatus.REDIRECT -> { // payment requires redirect
				// if a redirect action is requested by the backend, the Adyen payload is present
				data.adyenPayload?.let {
					val node = ObjectMapper().readTree(it)
					val redirectAction = RedirectActionMapper.map(node)
					redirectAction?.let { activity.startRedirect(it) }
				}
			}
			else -> {
				activity.finishWithError()
			}
		}
	}
}
