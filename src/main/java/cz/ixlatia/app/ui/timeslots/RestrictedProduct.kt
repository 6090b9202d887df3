/*
 * Holds one restricted product as a list item. Its itemId is the product id, so entries with the
 * same id share an item id.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.slots.RestrictedProductAction

data class RestrictedProduct(
    val id: Long,
    val name: String?,
    val imageUrl: String?,
    val description: String?,
    val actions: List<RestrictedProductAction>,
    val isRemovingEnabled: Boolean,
) : ListItem {
    override val itemId: Long
        get() = id
}
