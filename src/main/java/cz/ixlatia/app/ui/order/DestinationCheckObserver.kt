/*
 * Follows one destination check through its LiveData. It shows the fragment's progress indicator
 * while Processing, and on any other state it detaches itself and removes the indicator. A
 * successful ActionRequired result navigates to the conflict screen with its contents wrapped in
 * AddressCartConflict. A Changed result reselects the Destination section, and any other
 * successful result does nothing. An Error shows its message through showSaveError.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.app.models.AddressCartConflict
import cz.ixlatia.app.models.DestinationCheckResult
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class DestinationCheckObserver(
    liveData: LiveData<Resource<DestinationCheckResult>>,
    fragment: OrderReviewFragment
) : Observer<Resource<DestinationCheckResult>> {

    val liveData: LiveData<Resource<DestinationCheckResult>> = liveData
    val fragment: OrderReviewFragment = fragment

    override fun onChanged(resource: Resource<DestinationCheckResult>) {
        if (resource !is Resource.Processing) {
            // Error ends observation too, so a retry needs a new observer.
            liveData.removeObserver(this)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
        } else {
            ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
        }
        if (resource is Resource.Success) {
            if (resource.data is DestinationCheckResult.ActionRequired) {
                // Destructuring takes the first two components of ActionRequired and passes them,
                // in that order, to AddressCartConflict.
                val (destination, list) = resource.data as DestinationCheckResult.ActionRequired
                fragment.navController().navigate(ToConflictAction(AddressCartConflict(destination, list)))
            } else if (resource.data is DestinationCheckResult.Changed) {
                fragment.sectionManager.selectSection(OrderSection.Destination)
            }
        } else if (resource is Resource.Error) {
            OrderReviewFragment.showSaveError(fragment, resource.message)
        }
    }
}
