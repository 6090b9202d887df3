/*
 * Handles a Resource for one item's custom-reason state. On Success, Loading becomes Done. On
 * Error, the message is logged, Loading goes back to Picking and a failure event is posted. Any
 * other Resource is ignored. Handled cases go through notifyItemSelected, which also posts the
 * scroll position.
 */
package cz.ixlatia.app.vm.complaint.success

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

class OnClaimResultState(private val viewModel: ComplaintSuccessViewModel, private val warrantyClaimId: Long) : (Resource<*>) -> Unit by { resource ->
    when (resource) {
        is Resource.Success -> viewModel.notifyItemSelected(warrantyClaimId, ConvertToPendingState)
        is Resource.Error -> {
            timber.log.Timber.Forest.d(resource.message)
            viewModel.notifyItemSelected(warrantyClaimId, MarkCompensationCompleted)
            viewModel.failureEvents.postValue(ConsumableEvent(Any()))
        }
        else -> {}
    }
}
