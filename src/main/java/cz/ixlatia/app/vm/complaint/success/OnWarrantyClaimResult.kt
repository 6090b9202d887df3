/*
 * Handles a Resource for one item's photo state. On Success, Loading becomes Done. On Error, the
 * message is logged, Loading goes back to Picking with its URIs and a failure event is posted. Any
 * other Resource is ignored. Handled cases also post the item's scroll position.
 */
package cz.ixlatia.app.vm.complaint.success

import cz.ixlatia.common.ConsumableEvent
import cz.ixlatia.domain.common.Resource

class OnWarrantyClaimResult(private val viewModel: ComplaintSuccessViewModel, private val warrantyClaimId: Long) : (Resource<*>) -> Unit by { resource ->
    when (resource) {
        is Resource.Success -> viewModel.notifyItemSelected(warrantyClaimId, ConvertToRetryState)
        is Resource.Error -> {
            timber.log.Timber.Forest.d(resource.message)
            viewModel.notifyItemSelected(warrantyClaimId, ConvertToPhotoSelection)
            viewModel.failureEvents.postValue(ConsumableEvent(Any()))
        }
        else -> {}
    }
}
