/*
 * Turns the optional closed-items record into its id list: a ClosedItemsV1 gives its items, and
 * any other ClosedItems gives an empty list.
 */
package cz.ixlatia.app.announcement

import cz.ixlatia.app.models.announcement.ClosedItems
import cz.ixlatia.app.models.announcement.ClosedItemsV1
import cz.ixlatia.domain.common.Optional

internal class ClosedItemsListMapper : (Optional<ClosedItems>) -> List<Long> {

    override fun invoke(closedItems: Optional<ClosedItems>): List<Long> {
        // An empty list also results when peek yields null.
        return closedItems.peek {
            when (this) {
                is ClosedItemsV1 -> this.items
                else -> listOf()
            }
        } ?: listOf<Long>()
    }
}
