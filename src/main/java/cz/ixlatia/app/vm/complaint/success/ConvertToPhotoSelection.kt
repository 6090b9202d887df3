/*
 * When an item's photo state is Loading, replaces it with a new Picking state for the same
 * warrantyClaimId, filled through addPhotos with the loading state's image URIs.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

object ConvertToPhotoSelection : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    (item.complaintSuccessPhotoState as? PhotoState.Loading)
        ?.let {
            val pickingState = PhotoState.Picking(
                warrantyClaimId = it.warrantyClaimId,
            ).apply { addPhotos(it.imagesUri) }

            item.complaintSuccessPhotoState = pickingState
        }
}
