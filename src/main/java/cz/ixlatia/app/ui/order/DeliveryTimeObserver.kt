/*
 * Follows one delivery-time save through its LiveData: while the Resource is Processing it shows
 * the fragment's progress indicator, and on any other state it detaches itself and removes the
 * indicator. Success then selects the DeliveryTime section, and Error passes its message to
 * OrderReviewFragment.showSaveError.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class DeliveryTimeObserver(
    liveData: LiveData<Resource<Unit>>,
    fragment: OrderReviewFragment
) : Observer<Resource<Unit>> {

    val liveData: LiveData<Resource<Unit>> = liveData
    val fragment: OrderReviewFragment = fragment

    override fun onChanged(resource: Resource<Unit>) {
        if (resource !is Resource.Processing) {
            // Detaching on the first non-Processing value makes the observer one-shot, so later
            // emissions of the same LiveData no longer reach it.
            liveData.removeObserver(this)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
        } else {
            ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
        }
        if (resource is Resource.Success) {
            fragment.sectionManager.selectSection(OrderSection.DeliveryTime)
        } else if (resource is Resource.Error) {
            OrderReviewFragment.showSaveError(fragment, resource.message)
        }
    }
}
