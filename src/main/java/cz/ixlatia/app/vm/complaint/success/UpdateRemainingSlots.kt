/*
 * Reports free photo slots through a Ref shared with the caller. For an item in Picking state, it
 * writes five minus the number of ComplaintPhotoItem entries, so 3 photos give 2. For any other
 * state, the Ref keeps its previous value.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.ComplaintListItem
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint.model.PhotoState
import kotlin.jvm.internal.Ref

class UpdateRemainingSlots(private val remaining: Ref.ObjectRef<Int>) : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    val pickingState = (item.complaintSuccessPhotoState as? PhotoState.Picking)
    if (pickingState != null) {
        // Free photo slots out of five
        val filter = pickingState.photos.filterIsInstance<ComplaintListItem.ComplaintPhotoItem>()
        remaining.element = 5 - filter.size
    }
}
