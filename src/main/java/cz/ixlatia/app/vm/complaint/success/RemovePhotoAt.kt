/*
 * In a Picking photo state, removes the entry at index. If the list then ends with a
 * ComplaintPhotoItem, an AddPhotoItem for the state's warrantyClaimId is appended.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.ComplaintListItem
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

class RemovePhotoAt(private val index: Int) : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    val pickingState = (item.complaintSuccessPhotoState as? PhotoState.Picking)
    pickingState?.apply {
        photos.apply {
            removeAt(index)
            // Example: removing from [photo, photo, add] leaves add last, so nothing is added;
            // removing from five photos leaves four, and an add item is appended.
            val hasFiveValidPhotos = photos.lastOrNull() is ComplaintListItem.ComplaintPhotoItem
            if (hasFiveValidPhotos) {
                this.add(ComplaintListItem.AddPhotoItem(warrantyClaimId))
            }
        }
    }
}
