/*
 * Tracks one courier-details save: a Processing value shows the progress overlay over the
 * fragment, while any other value detaches this observer and hides the overlay. Success then opens
 * the courier section, and Error shows the fragment's save-error message.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import cz.ixlatia.domain.common.Resource

import progress.ProgressOverlay

class CourierInfoObserver(source: androidx.lifecycle.LiveData<Resource<Unit>>, val fragment: OrderReviewFragment) : Observer<Any> {
    val liveData: LiveData<Resource<Unit>> = source

    override fun onChanged(o: Any) {
        val resource = o as Resource<*>
        val isProcessing = resource is Resource.Processing
        if (!isProcessing) {
            // The observer is removed before it acts, so a later emission from the same LiveData
            // cannot repeat the section switch or the error.
            liveData.removeObserver(this)
            ProgressOverlay.hide(fragment)
        } else {
            ProgressOverlay.show(fragment.requireContext(), fragment)
        }
        if (resource is Resource.Success) {
            fragment.sectionManager.selectSection(OrderSection.CourierInfo)
        } else if (resource is Resource.Error) {
            OrderReviewFragment.showSaveError(fragment, resource.message)
        }
    }
}
