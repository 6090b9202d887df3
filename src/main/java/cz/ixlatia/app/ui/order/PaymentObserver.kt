/*
 * Follows one payment save through its LiveData. Processing shows the fragment's progress
 * indicator, and any other state detaches the observer and removes the indicator. Success then
 * selects the Payment section, and Error passes its message to showSaveError.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class PaymentObserver(
    liveData: LiveData<Resource<Unit>>,
    fragment: OrderReviewFragment
) : Observer<Resource<Unit>> {

    val liveData: LiveData<Resource<Unit>> = liveData
    val fragment: OrderReviewFragment = fragment

    override fun onChanged(resource: Resource<Unit>) {
        if (resource !is Resource.Processing) {
            liveData.removeObserver(this)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
        } else {
            ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
        }
        // Any state other than Success or Error ends observation without further action once
        // Processing is over.
        if (resource is Resource.Success) {
            fragment.sectionManager.selectSection(OrderSection.Payment)
        } else if (resource is Resource.Error) {
            OrderReviewFragment.showSaveError(fragment, resource.message)
        }
    }
}
