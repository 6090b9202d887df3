/*
 * Replaces an item's photo state with a fresh Picking state for the given warrantyClaimId,
 * whatever the previous state was.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

class SetPhotoUploadState(private val warrantyClaimId: Long) : (ComplaintSuccessClaimedItemVo) -> Unit by {
    it.complaintSuccessPhotoState = PhotoState.Picking(
        warrantyClaimId = warrantyClaimId,
    )
}
