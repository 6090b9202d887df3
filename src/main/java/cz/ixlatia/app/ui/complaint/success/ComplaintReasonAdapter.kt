/*
 * Turns a list of complaint reasons into rows for a popup. Each row reuses the binding cached in
 * its view's tag or inflates a new one, shows only the reason label and rounds the top corners of
 * the first row. A click on a row reports the reason to the listener and then closes the popup.
 * setReasons only replaces the backing list and does not notify observers.
 */
package cz.ixlatia.app.ui.complaint.success

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.sezamo.app.R
import cz.ixlatia.app.models.complaint.ComplaintReason
import cz.ixlatia.common.hideView
import app.ui.binding4.TimeslotsDestinationBinding

class ComplaintReasonAdapter(
    private val listener: ComplaintReasonPopup.ReasonSelectListener,
    private val popup: ComplaintReasonPopup,
) : BaseAdapter() {

    private var reasons = listOf<ComplaintReason>()

    override fun getCount() = reasons.size

    override fun getItem(position: Int) = reasons.getOrNull(position)

    /**
     * The id is the reason's own position field, not the adapter index, and -1 for an index
     * outside the list.
     */
    override fun getItemId(position: Int) = reasons.getOrNull(position)?.position?.toLong() ?: -1L

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The binding is stored in the row's tag below, so a recycled convertView skips inflation
        // and its child views are reused.
        return with(
            (convertView?.getTag(R.id.timeslots_holder) as? TimeslotsDestinationBinding)
                ?: TimeslotsDestinationBinding.inflate(LayoutInflater.from(parent.context), parent)
        ) {
            // An out-of-range position leaves the reused row as it was but still returns it.
            reasons.getOrNull(position)?.let { reason ->
                firstLine.text = reason.label
                secondLine.hideView()
                icon.hideView()
                chevron.hideView()
                // Only index 0 gets rounded top corners; for example, the third row (index 2) gets
                // the square-cornered background.
                root.setBackgroundResource(
                    when (position == FIRST) {
                        true -> R.drawable.popup_item_corners_top
                        false -> R.drawable.popup_item_corners_none
                    }
                )
                // The listener runs before dismiss, so the selection is reported while the popup
                // is still showing.
                root.setOnClickListener {
                    listener.onReasonSelected(reason)
                    popup.dismiss()
                }
            }

            root.setTag(R.id.timeslots_holder, this)
            root
        }
    }

    fun setReasons(
        reasons: List<ComplaintReason>
    ) {
        this.reasons = reasons
    }

    companion object {
        const val FIRST = 0
    }
}
