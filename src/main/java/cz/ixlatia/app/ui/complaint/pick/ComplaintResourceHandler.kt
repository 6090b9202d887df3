/*
 * Drives the complaint list screen from the list resource it observes. A processing state shows
 * the fragment's progress indicator; success submits the list to the fragment's adapter and an
 * error shows a long toast, and both of these remove the indicator. The value is cast without a
 * check, so a null resource falls through to the empty branch and nothing changes.
 */
package cz.ixlatia.app.ui.complaint.pick

import android.widget.Toast
import complaint.ComplaintListItem
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage
import app.ui2.ProgressIndicatorHelper

class ComplaintResourceHandler(
    private val fragment: ComplaintFragment
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val resource = value as Resource<List<ComplaintListItem>>?
        when (resource) {
            is Resource.Error -> {
                Toast.makeText(fragment.requireContext(), resource.errorMessage(fragment.requireContext()), Toast.LENGTH_LONG).show()
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
            }
            is Resource.Processing -> {
                ProgressIndicatorHelper.showFragmentProgressIndicator(fragment.requireContext(), fragment)
            }
            is Resource.Success -> {
                fragment.adapter.submitList(resource.data)
                ProgressIndicatorHelper.removeFragmentProgressIndicator(fragment)
            }
            else -> {}
        }
    }
}
