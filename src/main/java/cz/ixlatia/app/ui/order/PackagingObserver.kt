/*
 * Follows one packaging save through its LiveData and ignores null values. Processing shows the
 * fragment's progress indicator. Any other state detaches the observer and removes the indicator,
 * after which Success selects the Packaging section and Error shows its message through
 * showSaveError.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class PackagingObserver(
    liveData: LiveData<Resource<Unit>>,
    fragment: OrderReviewFragment
) : Observer<Resource<Unit>?> {

    val liveData: LiveData<Resource<Unit>> = liveData
    val fragment: OrderReviewFragment = fragment

    override fun onChanged(resource: Resource<Unit>?) {
        // A null emission neither detaches the observer nor touches the indicator, so observation
        // continues.
        if (resource != null) {
            if (resource !is Resource.Processing) {
                liveData.removeObserver(this)
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
            } else {
                ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
            }
            if (resource is Resource.Success) {
                fragment.sectionManager.selectSection(OrderSection.Packaging)
            } else if (resource is Resource.Error) {
                OrderReviewFragment.showSaveError(fragment, resource.message)
            }
        }
    }
}
