/*
 * Handles a thrown error for one item: logs it, turns a Loading photo state back into Picking with
 * its URIs, and posts a failure event.
 */
package cz.ixlatia.app.vm.complaint.success

import cz.ixlatia.common.ConsumableEvent

class OnWarrantyClaimFailure(private val viewModel: ComplaintSuccessViewModel, private val warrantyClaimId: Long) : (Throwable) -> Unit by {
    timber.log.Timber.Forest.e(it)
    viewModel.notifyItemSelected(warrantyClaimId, ConvertToPhotoSelection)
    viewModel.failureEvents.postValue(ConsumableEvent(Any()))
}
