/*
 * In a Picking photo state, removes the first AddPhotoItem and appends a LoadingItem at the end of
 * the photo list. An AddPhotoItem is expected to be present.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.ComplaintListItem
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState

object RemoveAddPhotoPlaceholder : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    (item.complaintSuccessPhotoState as? PhotoState.Picking)
        ?.let {
            val indexToSwap = it.photos.indexOfFirst { it is ComplaintListItem.AddPhotoItem }
            it.photos.removeAt(indexToSwap)
            it.photos.add(ComplaintListItem.LoadingItem)
        }
}
