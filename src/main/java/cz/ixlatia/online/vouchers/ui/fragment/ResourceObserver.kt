/*
 * Maps Resource states to the voucher fragment's UI. Processing adds a progress indicator. Success
 * removes it and starts payment if the data is a non-null PaymentRequest. Error removes it, shows
 * a snackbar and navigates back.
 */
package cz.ixlatia.online.vouchers.ui.fragment

import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.showErrorSnackbar
import payment.PaymentRequest
import app.ui2.ProgressIndicatorHelper

class ResourceObserver(private val fragment: OnlineVouchersFragment) : (Resource<out Any>) -> Unit {
    override fun invoke(resource: Resource<out Any>) {
        when (resource) {
            is Resource.Success -> {
                ProgressIndicatorHelper.removeProgressIndicator(fragment.binding!!.root)
                (resource.data as PaymentRequest?)?.also { fragment.paymentHelper.startPayment(it) }
            }
            is Resource.Processing -> ProgressIndicatorHelper.addProgressIndicator(fragment.requireContext(), fragment.binding!!.root)
            is Resource.Error -> {
                ProgressIndicatorHelper.removeProgressIndicator(fragment.binding!!.root)
                resource.showErrorSnackbar(fragment.binding!!.root)
                // Goes back only after the snackbar has been shown.
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}
