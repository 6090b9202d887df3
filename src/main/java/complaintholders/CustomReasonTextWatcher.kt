package complaintholders

import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.ListAdapter
import app.complaint.model.ComplaintState
import app.complaint.model.ComplaintSuccessClaimedItemVo
import app.complaint2.ComplaintSuccessViewHolder

/**
 * Keeps the comment being written in the row's item, so a rebound row shows the draft again
 * (the adapter restores a Picking state's text).
 */
class CustomReasonTextWatcher(private val holder: ComplaintSuccessViewHolder) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        val item = (holder.bindingAdapter as? ListAdapter<*, *>)?.currentList
            ?.getOrNull(holder.bindingAdapterPosition) as? ComplaintSuccessClaimedItemVo ?: return
        if (item.complaintSuccessCustomReasonState is ComplaintState.Picking) {
            item.complaintSuccessCustomReasonState = ComplaintState.Picking(s?.toString().orEmpty())
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}
