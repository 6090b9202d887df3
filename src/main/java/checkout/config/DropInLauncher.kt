// Stands in for the app's launcher of the Adyen drop-in. The drop-in itself (com.adyen.checkout:drop-in
// 4.8.0) is on the class path, but it opens only with a DropInConfiguration built on the shop's
// Adyen client key, which the app holds nowhere, so it is not started. No payment UI opens: a
// launch answers at once, on the main thread, as the drop-in would when the customer closes it
// without paying, unless a test sets another answer.
package checkout.config

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.adyen.checkout.dropin.service.DropInService
import payments.PaymentRequest

class DropInLauncher(
    val fragment: Fragment,
    val checkoutServiceClass: Class<out DropInService>,
    private val okSuccess: () -> Unit,
    private val okFailure: (String) -> Unit,
    private val onPaymentCancel: (Boolean) -> Unit,
) {

    /** The single-callback form: the callback learns only whether the payment went through. */
    constructor(fragment: Fragment, serviceClass: Class<out DropInService>, onResult: (Boolean) -> Unit) :
        this(fragment, serviceClass, { onResult(true) }, { _: String -> onResult(false) }, onResult)

    /** How the drop-in ended. */
    sealed class Answer {
        /** The payment service finished with this result code. */
        class Finished(val resultCode: String) : Answer()
        class Error(val reason: String) : Answer()
        object Cancelled : Answer()
    }

    /** The payment helper's names for opening the drop-in and for ending without it. */
    fun startDropInPayment(request: PaymentRequest) = launch(request)

    /** The premium screen's name for opening the drop-in; its view model hands the request over untyped. */
    fun startPayment(request: Any) = launch(request as PaymentRequest)

    fun saveOrder(saved: Boolean) {
        Handler(Looper.getMainLooper()).post { onPaymentCancel(saved) }
    }

    /** Opens the drop-in with the request's payment methods and price. */
    fun launch(request: PaymentRequest) {
        val answer = answer
        Handler(Looper.getMainLooper()).post {
            when (answer) {
                is Answer.Finished -> okSuccess()
                is Answer.Error -> okFailure(answer.reason)
                Answer.Cancelled -> onPaymentCancel(false)
            }
        }
    }

    companion object {
        /** What the next drop-in answers; the customer closes it unpaid unless a test sets another. */
        @JvmStatic
        var answer: Answer = Answer.Cancelled
    }
}
