/*
 * Builds a DropInLauncher for Adyen checkout on the given fragment. Success, failure and cancel
 * all dispatch a RefreshAction through the view model's order repository. Only a cancel can also
 * show a snackbar.
 */
package cz.ixlatia.app.ui.order

import androidx.fragment.app.Fragment
import com.sezamo.app.R
import cz.ixlatia.app.adyen.CheckoutAdyenService
import cz.ixlatia.app.payment.RefreshAction
import cz.ixlatia.app.vm.order.OrderReviewViewModel
import cz.ixlatia.framework.showSnackbar
import checkout.config.DropInLauncher

class PaymentProviderController(vm: OrderReviewViewModel, callback: OrderActionListener, fragment: Fragment) {

    val viewModel = vm
    val callback: OrderActionListener = callback
    val fragment = fragment

    /**
     * For a cancel, the snackbar appears only when ok is false and the fragment still has a view.
     * With ok true, or with no view, only the RefreshAction is dispatched.
     */
    val dropInLauncher = DropInLauncher(
        fragment = fragment,
        checkoutServiceClass = CheckoutAdyenService::class.java,
        okSuccess = {
            viewModel.orderRepository.dispatchPaymentEvent(RefreshAction())
        },
        okFailure = { _: String ->
            viewModel.orderRepository.dispatchPaymentEvent(RefreshAction())
        },
        onPaymentCancel = { ok: Boolean ->
            fragment.view?.takeUnless { ok }?.let { root ->
                val resources = root.context
                val str = resources.getString(R.string.payment_unsuccessful)
                root.showSnackbar(str)
            }
            viewModel.orderRepository.dispatchPaymentEvent(RefreshAction())
        }
    )
}
