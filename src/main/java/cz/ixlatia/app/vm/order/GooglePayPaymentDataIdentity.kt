/*
 * A function object that returns the GooglePayPaymentData it receives, unchanged.
 */
package cz.ixlatia.app.vm.order

import cz.ixlatia.domain.model.payment.GooglePayPaymentData

object GooglePayPaymentDataIdentity : Function1<GooglePayPaymentData, GooglePayPaymentData> {

    override fun invoke(it: GooglePayPaymentData): GooglePayPaymentData =
        it
}
