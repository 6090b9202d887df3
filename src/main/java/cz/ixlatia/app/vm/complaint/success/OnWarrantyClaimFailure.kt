package cz.ixlatia.app.vm.complaint.success

import androidx.compose.foundation.layout.t1_2

/**
 * A thrown error is handled like an error resource: back to picking, plus a failure event.
 */
class OnWarrantyClaimFailure(private val viewModel: ComplaintSuccessViewModel, private val warrantyClaimId: Long) : (Throwable) -> Unit by {
    timber.log.Timber.Forest.e(it)
    viewModel.notifyItemSelected(warrantyClaimId, ConvertToPhotoSelection)
    viewModel.failureEvents.i(t1_2.s(Any()))
}
