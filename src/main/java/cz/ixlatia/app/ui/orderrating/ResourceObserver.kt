/*
 * Handles the outcome of one rating submission. It shows the progress indicator while the value is
 * Processing. On the first other value it stops observing, then either shows the error in a
 * snackbar or, on success, navigates to the rating confirmation.
 */
package cz.ixlatia.app.ui.orderrating

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessageFor
import app.ui2.ProgressIndicatorHelper

class ResourceObserver(
    private val liveData: LiveData<Resource<Unit>>,
    private val fragment: OrderRatingFragment
) : Observer<Resource<Unit>> {

    override fun onChanged(value: Resource<Unit>) {
        // Only Processing keeps the observer attached. Once a result arrives, any later value on
        // the same LiveData is no longer seen here.
        val isRemoveObserver = value !is Resource.Processing

        if (isRemoveObserver) {
            liveData.removeObserver(this)
        }

        when {
            value is Resource.Processing -> {
                ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
            }
            value is Resource.Error -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)

                Snackbar.make(
                    fragment.requireView(),
                    value.errorMessageFor(fragment),
                    Snackbar.LENGTH_SHORT
                ).show()
            }
            value is Resource.Success -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)

                // Success leads to the confirmation screen, reached through the fragment's own nav
                // controller.
                fragment.navController.navigate(R.id.toRatingConfirmation)
            }
        }
    }
}
