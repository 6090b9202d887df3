package cz.ixlatia.app.ui.homepage

import android.view.View
import cz.ixlatia.app.models.Destination
import cz.ixlatia.app.ui.order.DestinationAdapter
import cz.ixlatia.app.ui.order.DestinationSection

/**
 * A destination row's action button on the order review (the merged ListItemDispatchingClickListener's kind 2,
 * which the review's list calls by this name): the row's destination and its type go to the
 * section's listener, which deletes it. [kind] 2 is the only kind with a caller.
 */
class HomepageItemClickListener(
    val kind: Int,
    val holder: DestinationAdapter.DestinationViewHolder,
    val destination: Destination
) : View.OnClickListener {

    override fun onClick(view: View) {
        (holder.listener as DestinationSection.ExpandedSection).listener.onDestinationTypeSelected(destination.type, destination)
    }
}
