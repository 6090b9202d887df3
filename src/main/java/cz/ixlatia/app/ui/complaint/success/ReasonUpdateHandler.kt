/*
 * Handles the result of a reason update for one claimed item. On success it asks the fragment's
 * view model to mark that item's warranty claim as completed. On error it shows the error text as
 * a long toast and removes the fragment's progress indicator, and any other resource state is
 * ignored.
 */
package cz.ixlatia.app.ui.complaint.success

import android.widget.Toast
import app.complaint.model.ComplaintSuccessClaimedItemVo
import cz.ixlatia.app.vm.complaint.success.MarkCompleted
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.framework.errorMessage
import progress.removeFragmentProgressIndicator

class ReasonUpdateHandler(
    private val fragment: ComplaintSuccessFragment,
    private val item: ComplaintSuccessClaimedItemVo
) : (Resource<*>) -> Unit {
    override fun invoke(it: Resource<*>) {
        when (it) {
            is Resource.Success -> {
                // The item's warrantyClaimId is passed with MarkCompleted, so the update applies
                // to the claim this handler was built for.
                fragment.complaintViewModel.notifyItemSelected(
                    item.warrantyClaimId,
                    MarkCompleted
                )
            }
            is Resource.Error -> {
                Toast.makeText(
                    fragment.requireContext(),
                    it.errorMessage(fragment.requireContext()),
                    Toast.LENGTH_LONG
                ).show()

                // The progress indicator is removed only in this error branch.
                removeFragmentProgressIndicator(fragment)
            }
            else -> Unit
        }
    }
}
