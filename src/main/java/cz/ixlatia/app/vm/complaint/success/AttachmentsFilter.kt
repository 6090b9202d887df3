/*
 * Moves a claimed item's photo state from Picking to Loading in place by mutating the passed item,
 * and keeps the warranty claim id; any other state is left as it is.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.ComplaintListItem
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

object AttachmentsFilter : (ComplaintSuccessClaimedItemVo) -> Unit {

    override fun invoke(dataToChange: ComplaintSuccessClaimedItemVo) {
        when (val state = dataToChange.complaintSuccessPhotoState) {
            is PhotoState.Picking -> {
                // Entries that are not ComplaintPhotoItem are skipped, so the URI list can be
                // shorter than photos, even empty.
                val uris = state.photos
                    .filterIsInstance<ComplaintListItem.ComplaintPhotoItem>()
                    .map { it.photoUri }
                dataToChange.complaintSuccessPhotoState = PhotoState.Loading(
                    warrantyClaimId = state.warrantyClaimId,
                    imagesUri = uris,
                )
            }
            else -> Unit
        }
    }
}
