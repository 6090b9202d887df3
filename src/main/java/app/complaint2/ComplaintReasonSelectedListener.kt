/*
 * Reacts to a reason picked in the popup by resetting the item's state for that reason and
 * rebinding the row. It then passes a fresh copy of the state to the screen's callbacks.
 */
package app.complaint2

import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.ComplaintState
import app.complaint.model.PhotoState
import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.app.ui.complaint.success.ComplaintReasonPopup

class ComplaintReasonSelectedListener(
    val holder: ComplaintSuccessViewHolder,
    val state: ComplaintSuccessClaimedItemVo
) : ComplaintReasonPopup.ReasonSelectListener {

    override fun onReasonSelected(selectedReason: ComplaintReason) {
        // Picking the same reason again changes nothing, so any photo or text progress is kept.
        if (state.selectedReason == selectedReason) return
        state.showReasonConfirmed = false
        state.selectedReason = selectedReason

        // Photos are offered only when the reason both requires an image form and has upload
        // enabled.
        state.complaintSuccessPhotoState = if (selectedReason.imgForm && selectedReason.complainPhotoUploadEnabled) {
            PhotoState.Idle
        } else {
            PhotoState.Empty
        }
        // A null textArea counts as false.
        state.complaintSuccessCustomReasonState = if (selectedReason.textArea == true) {
            ComplaintState.Picking("")
        } else {
            ComplaintState.Idle
        }

        holder.bind(state)

        // The fields were already changed on state itself, so the row's own item and this copy
        // hold the same values.
        val newState = ComplaintSuccessClaimedItemVo(
            warrantyClaimId = state.warrantyClaimId,
            name = state.name,
            imageUrl = state.imageUrl,
            price = state.price,
            claimedPieces = state.claimedPieces,
            reasons = state.reasons,
            selectedReason = state.selectedReason,
            showReasonConfirmed = state.showReasonConfirmed,
            complaintSuccessPhotoState = state.complaintSuccessPhotoState,
            complaintSuccessCustomReasonState = state.complaintSuccessCustomReasonState
        )
        holder.callbacks.onItemSelected(newState)
    }
}
