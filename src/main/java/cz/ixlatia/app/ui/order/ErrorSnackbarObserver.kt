/*
 * One-shot observer for a Resource<Unit> operation. It shows the fragment's progress indicator
 * while Processing; on the first other state it removes itself and the indicator. Error shows a
 * generic snackbar and Success shows nothing.
 */
package cz.ixlatia.app.ui.order

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import app.ui2.ProgressIndicatorHelper

class ErrorSnackbarObserver(
    source: LiveData<Resource<Unit>>,
    val fragment: OrderReviewFragment
) : Observer<Resource<Unit>> {

    val source: LiveData<Resource<Unit>> = source

    override fun onChanged(resource: Resource<Unit>) {
        if (resource !is Resource.Processing) {
            // After the first non-Processing state no further emissions reach this observer, so
            // each operation needs its own instance.
            source.removeObserver(this)
            ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
        } else {
            ProgressIndicatorHelper.showFragmentProgressIndicator(
                fragment.requireContext(),
                fragment
            )
        }

        when (resource) {
            is Resource.Success -> {}
            is Resource.Error -> {
                Snackbar.make(fragment.requireView(), R.string.error_unexpected, Snackbar.LENGTH_LONG).show()
            }
            else -> {}
        }
    }
}
