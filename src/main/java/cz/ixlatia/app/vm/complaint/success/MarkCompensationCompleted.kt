/*
 * Moves an item's custom-reason state from Loading back to Picking with the same reason; other
 * states are not touched.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintState
import app.complaint.model.ComplaintSuccessClaimedItemVo

object MarkCompensationCompleted : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    (item.complaintSuccessCustomReasonState as? ComplaintState.Loading)
        ?.let { item.complaintSuccessCustomReasonState = ComplaintState.Picking(it.reason) }
}
