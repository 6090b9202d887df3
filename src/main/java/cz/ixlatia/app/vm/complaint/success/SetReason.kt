/*
 * Puts an item's custom-reason state into Loading with the given reason, replacing any earlier
 * state.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintState
import app.complaint.model.ComplaintSuccessClaimedItemVo

class SetReason(private val reason: String) : (ComplaintSuccessClaimedItemVo) -> Unit by {
    it.complaintSuccessCustomReasonState = ComplaintState.Loading(reason)
}
