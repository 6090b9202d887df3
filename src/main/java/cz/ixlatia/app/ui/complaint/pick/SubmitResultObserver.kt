/*
 * Follows one complaint submission. While processing it shows the progress indicator, an error
 * shows a long toast, and success navigates to the complaint success screen with the result data
 * and the view model's premium compensation. On both error and success the observer removes itself
 * from the live data it was given, so each registration reacts to one outcome and a later value
 * cannot trigger a second navigation.
 */
package cz.ixlatia.app.ui.complaint.pick

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage
import app.ui2.ProgressIndicatorHelper

class SubmitResultObserver(
    private val fragment: ComplaintFragment,
    private val resultLiveData: LiveData<Resource<ComplaintSubmitResult>>
) : Observer<Resource<ComplaintSubmitResult>> {
    override fun onChanged(value: Resource<ComplaintSubmitResult>) {
        val resource = value
        when (resource) {
            is Resource.Error -> {
                resultLiveData.removeObserver(this)
                Toast.makeText(fragment.requireContext(), resource.errorMessage(fragment.requireContext()), Toast.LENGTH_LONG).show()
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
            }
            is Resource.Processing -> {
                ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
            }
            is Resource.Success -> {
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
                resultLiveData.removeObserver(this)
                // Navigation runs only after the indicator is removed and the observer detached,
                // so leaving the screen leaves neither behind.
                fragment.getNavController().navigate(
                    ActionToComplaintSuccess(resource.requireData(), fragment.viewModel.premiumCompensation)
                )
            }
            else -> {}
        }
    }
}
