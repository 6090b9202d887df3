package app.complaint2

import cz.ixlatia.app.ui.cart.adapter.CaseDispatchingClickListener
import androidx.recyclerview.widget.RecyclerView
import app.complaint.model.ComplaintSuccessClaimedItemVo
import databinding.ListItemComplaintSuccessClaimedBinding
import com.sezamo.app.R
import cz.ixlatia.app.ui.cart.adapter.CartClickListener
import cz.ixlatia.app.ui.complaint.success.ComplaintSuccessCallbacks
import cz.ixlatia.common.getStringForHolder
import cz.ixlatia.common.setVisible

class ComplaintSuccessViewHolder(
    val binding: ListItemComplaintSuccessClaimedBinding,
    val callbacks: ComplaintSuccessCallbacks
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        const val defaultFlag: Int = 0
    }

    fun bind(data: ComplaintSuccessClaimedItemVo) {
        val views = (binding)
        // With no reason selected, the default reason text is shown.
        views.claimedProductReason.setText(data.selectedReason?.label ?:  getStringForHolder(R.string.complaint_success_default_reason))
        views.claimedProductReasonConfirmed.setVisible(data.showReasonConfirmed)

        val photoVisible = data.complaintSuccessPhotoState
        // Each state supplies one visibility value per group of views; confirmed view and preview share
        // doneVisibility, so they always show and hide together.
        views.photoPickerView.setVisibility(photoVisible.idleVisibility)
        views.photoSelectionView.setVisibility(photoVisible.pickingVisibility)
        views.photosConfirmedView.setVisibility(photoVisible.doneVisibility)
        views.photoPreviewView.setVisibility(photoVisible.doneVisibility)
        views.photoUploadingView.setVisibility(photoVisible.loadingVisibility)

        val reasonStateVisible = data.complaintSuccessCustomReasonState
        // Input and save button share pickingVisibility, confirmed and sent views share doneVisibility, so each pair
        // always appears together.
        views.customReasonInput.setVisibility(reasonStateVisible.pickingVisibility)
        views.customReasonSaveButton.setVisibility(reasonStateVisible.pickingVisibility)
        views.customReasonSendingView.setVisibility(reasonStateVisible.loadingVisibility)
        views.customReasonConfirmedView.setVisibility(reasonStateVisible.doneVisibility)
        views.customReasonSentView.setVisibility(reasonStateVisible.doneVisibility)
    }

    /** A tap on the reason opens the list of the item's reasons (the merged click listener's kind 2). */
    fun onPictureLinkClick(item: ComplaintSuccessClaimedItemVo) =
        CartClickListener(2, this, item).onClick(binding.claimedProductReasonContainer)

    /** A tap on the photo link opens the claim for its pictures (the merged click listener's kind 1). */
    fun onAddPicture(item: ComplaintSuccessClaimedItemVo) =
        CaseDispatchingClickListener(1, this, item).onClick(binding.claimedProductAddPicture)

    /** Sends the photos picked for the item (the screen's upload). */
    fun onSendPictures(item: ComplaintSuccessClaimedItemVo) = callbacks.onItemRemoved(item.warrantyClaimId)

    fun onSendCustomReason(item: ComplaintSuccessClaimedItemVo, binding: ListItemComplaintSuccessClaimedBinding) =
        ReasonSubmitListener(this, item, binding).onClick(binding.claimedProductSendCustomReason)
}
