/*
 * Moves an item's custom-reason state from Loading to Done, keeping the reason text; items in any
 * other state are untouched.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintState
import app.complaint.model.ComplaintSuccessClaimedItemVo

object ConvertToPendingState : (ComplaintSuccessClaimedItemVo) -> Unit by { item ->
    (item.complaintSuccessCustomReasonState as? ComplaintState.Loading)
        ?.let { item.complaintSuccessCustomReasonState = ComplaintState.Done(it.reason) }
}
