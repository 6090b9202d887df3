/*
 * Supplies each delisted item's id as its lazy-list key.
 */
package cz.ixlatia.app.ui.delistedfavs

object DelistedItemKeyFunction : Function1<DelistedItem, Any> {
    override fun invoke(item: DelistedItem): Any = item.id
}
