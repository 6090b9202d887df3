/*
 * Shows the given complaint reasons in a dropdown list popup anchored to the given view, through a
 * ComplaintReasonAdapter that receives both the selection listener and this popup.
 */
package cz.ixlatia.app.ui.complaint.success

import android.content.Context
import android.view.View
import android.widget.ListPopupWindow
import app.complaint2.ComplaintReasonSelectedListener
import com.sezamo.app.R
import cz.ixlatia.app.models.complaint.ComplaintReason

class ComplaintReasonPopup(ctx: Context, anchor: View, data: List<ComplaintReason>, listener: ComplaintReasonSelectedListener) :
    ListPopupWindow(ctx, null, 0, R.style.IxlatiaContextPopup) {

    init {
        val adapter = ComplaintReasonAdapter(listener, this)
        setAnchorView(anchor)
        adapter.notifyDataSetChanged()
        adapter.setReasons(data)
        adapter.notifyDataSetChanged()
        // The adapter is attached only after it already holds the reasons.
        setAdapter(adapter)
    }

    interface ReasonSelectListener {
        fun onReasonSelected(reason: ComplaintReason)
    }
}
