/*
 * Moves an item's photo state from Loading to Done with the same image URIs; any other photo state
 * is unchanged.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

object ConvertToRetryState : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    (item.complaintSuccessPhotoState as? PhotoState.Loading)
        ?.let { item.complaintSuccessPhotoState = PhotoState.Done(it.imagesUri) }
}
