/*
 * Wires a button row's click to the screen's onClose callback.
 */
package complaintholders

import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.ui.complaint.success.ComplaintSuccessCallbacks
import databinding.ButtonLayoutBinding

/** The button closing the complaint success list. */
class ComplaintBackButtonViewHolder(val binding: ButtonLayoutBinding, val listener: ComplaintSuccessCallbacks) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set once when the holder is created, so rebinding never adds a second listener.
     */
    init {
        binding.button.setOnClickListener { listener.onClose() }
    }
}
