/*
 * Tracks one customer-details save the same way as the courier save. The overlay follows
 * Processing, the observer detaches on the first other value, and Success opens the customer
 * section. An error typed as an already-existing guest email offers a login dialog instead of the
 * plain save error.
 */
package cz.ixlatia.app.ui.order

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.sezamo.app.R

import cz.ixlatia.domain.common.Resource

import app.order.options.CustomerInfo

import progress.ProgressOverlay

class CustomerInfoObserver(source: androidx.lifecycle.LiveData<Resource<Unit>>, val fragment: OrderReviewFragment, val customerInfo: CustomerInfo) : Observer<Any> {
    val liveData: LiveData<Resource<Unit>> = source

    override fun onChanged(o: Any) {
        val resource = o as Resource<*>
        val isProcessing = resource is Resource.Processing
        if (!isProcessing) {
            liveData.removeObserver(this)
            ProgressOverlay.hide(fragment)
        } else {
            ProgressOverlay.show(fragment.requireContext(), fragment)
        }
        if (resource is Resource.Success) {
            fragment.sectionManager.selectSection(OrderSection.CustomerInfo)
        } else if (resource is Resource.Error) {
            val message = resource.message
            // The dialog needs both the exact error type and a non-null message; if either is
            // missing, the code falls through to the generic save error.
            if (resource.type == "cart.contacts.guest.email_already_exist" && message != null) {
                val email = customerInfo.email ?: ""
                AlertDialog.Builder(fragment.requireContext()).apply {
                    setTitle(R.string.order_submit_order_error)
                    setMessage(message)
                    // The negative button hands the customer's email to LoginPromptClickListener.
                    setPositiveButton(R.string.bt_cancel, com.adyen.checkout.dropin.ui.paymentmethods.j_2(1))
                            .setNegativeButton(R.string.auth_login, LoginPromptClickListener(fragment, email))
                            .create().show()
                }
            } else {
                OrderReviewFragment.showSaveError(fragment, resource.message)
            }
        }
    }
}
