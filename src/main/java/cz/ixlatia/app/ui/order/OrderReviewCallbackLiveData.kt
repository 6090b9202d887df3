/*
 * Observes one string-valued result. Processing shows the progress overlay, and any other value
 * detaches the observer and hides the overlay. An Error also shows a long unexpected-error
 * snackbar on the fragment's view.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R

import cz.ixlatia.domain.common.Resource

import progress.ProgressOverlay

class OrderReviewCallbackLiveData(source: LiveData<Resource<String>>, val fragment: OrderReviewFragment) : Observer<Any> {
    val liveData: LiveData<Resource<String>> = source

    override fun onChanged(o: Any) {
        val resource = o as Resource<*>
        val isProcessing = resource is Resource.Processing
        if (!isProcessing) {
            // Because the observer detaches on the first settled value, the snackbar appears at
            // most once per attachment.
            liveData.removeObserver(this)
            ProgressOverlay.hide(fragment)
        } else {
            ProgressOverlay.show(fragment.requireContext(), fragment)
        }
        if (resource is Resource.Error) {
            Snackbar.make(fragment.requireView(), R.string.error_unexpected, Snackbar.LENGTH_LONG).show()
        } else {
            val isSuccess = resource is Resource.Success
        }
    }
}
