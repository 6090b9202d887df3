/*
 * Acts on a PaymentResult for the order review fragment. A direct payment navigates to the web
 * view destination with the provider URL. A failure shows its message in a snackbar on the
 * fragment's root, and a success passes its summary to the fragment's paymentCallback.
 */
package cz.ixlatia.app.ui.order

import android.os.Bundle
import com.sezamo.app.R
import cz.ixlatia.app.vm.order.PaymentResult
import cz.ixlatia.framework.showSnackbar

class OrderStateHandler(val fragment: OrderReviewFragment) : (PaymentResult) -> Unit {
    override fun invoke(result: PaymentResult) {
        when (result) {
            is PaymentResult.PaymentOpenDirectPayment -> {
                val navController = fragment.navController()
                val arguments = HashMap<String, Any>()
                val providerUrl = result.url
                // A null URL throws before any navigation.
                if (providerUrl == null) {
                    throw IllegalArgumentException("Argument \"providerUrl\" is marked as non-null but was passed a null value.")
                }
                arguments["providerUrl"] = providerUrl
                val bundle = Bundle()
                // The key was just put, so the bundle always carries the URL as a string.
                if (arguments.containsKey("providerUrl")) {
                    bundle.putString("providerUrl", arguments["providerUrl"] as String)
                }
                navController.navigate(R.id.toDirectPaymentWebView, bundle, null, null)
            }
            is PaymentResult.PaymentFailure -> {
                val root = fragment.binding!!.root
                root.showSnackbar(result.message!!)
            }
            is PaymentResult.PaymentSuccess -> {
                fragment.paymentCallback.onPaymentSuccess(result.summary)
            }
        }
    }
}
