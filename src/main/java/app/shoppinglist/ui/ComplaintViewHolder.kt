/*
 * Binds one complaint item row: it shows either an initial button or a counter with controls,
 * depending on whether any pieces are claimed, and limits the plus button to the item's piece
 * count.
 */
package app.shoppinglist.ui

import androidx.recyclerview.widget.RecyclerView
import com.sezamo.app.R
import complaint.ComplaintRegularItem
import cz.ixlatia.app.ui.complaint.pick.ComplaintItemListener
import cz.ixlatia.common.getQuantityStringForHolder
import cz.ixlatia.common.makeInvisible
import cz.ixlatia.common.setVisible
import cz.ixlatia.common.show
import viewbinding.RegularItemBinding

class ComplaintViewHolder(val binding: RegularItemBinding, val listener: ComplaintItemListener) :
        RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ComplaintRegularItem) {
        binding.claimedBadge.text = getQuantityStringForHolder(R.plurals.complaint_selected_badge, item.claimedPieces, item.claimedPieces)
        // With zero claimed pieces the badge is hidden and the init button is shown; any other
        // count shows the badge and the controls.
        binding.claimedBadge.setVisible(item.claimedPieces != NO_CLAIMED_PIECES)
        if (item.claimedPieces == NO_CLAIMED_PIECES) {
            binding.controlsContainer.makeInvisible()
            binding.initButton.show()
        } else {
            binding.controlsContainer.show()
            binding.initButton.makeInvisible()
        }

        binding.counter.text = item.claimedPieces.toString()
        // Plus stays enabled only while the claimed count is below the total; for example, 2 of 3
        // enables it and 3 of 3 disables it.
        binding.plusButton.isEnabled = item.claimedPieces < item.pieces
    }

    companion object {
        const val NO_CLAIMED_PIECES = 0
    }
}
