/*
 * Sets showReasonConfirmed on the item; buildItems keeps this flag across list rebuilds.
 */
package cz.ixlatia.app.vm.complaint.success

import app.complaint.model.ComplaintSuccessClaimedItemVo

object MarkCompleted : (ComplaintSuccessClaimedItemVo) -> Unit by { it.showReasonConfirmed = true }
