package cz.ixlatia.app.ui.address

import android.view.View
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.order.DestinationAdapter
import cz.ixlatia.app.ui.order.DestinationSection

/**
 * A destination row's check on the order review (the merged AddressClickHandler's kind 2, which
 * the review's list calls by this name): the row's destination goes to the section's listener as
 * the chosen one. [kind] 2 is the only kind with a caller.
 */
class AddressItemClickListener(
    val kind: Int,
    val holder: DestinationAdapter.DestinationViewHolder,
    val destination: Destination
) : View.OnClickListener {

    override fun onClick(view: View) {
        (holder.listener as DestinationSection.ExpandedSection).listener.onDestinationSelected(destination)
    }
}
