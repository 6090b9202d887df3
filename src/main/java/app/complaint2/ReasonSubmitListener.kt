/*
 * When clicked, it reads the item's custom reason text and reports it to the holder's callbacks
 * with the item's warranty claim id.
 */
package app.complaint2

import android.view.View
import app.complaint.model.ComplaintSuccessClaimedItemVo
import databinding.ListItemComplaintSuccessClaimedBinding

class ReasonSubmitListener(
    val holder: ComplaintSuccessViewHolder,
    val data: ComplaintSuccessClaimedItemVo,
    val binding: ListItemComplaintSuccessClaimedBinding
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val comment = binding.customReasonInput.text.toString()
        holder.callbacks.onCommentSaved(data.warrantyClaimId, comment)
    }

}
