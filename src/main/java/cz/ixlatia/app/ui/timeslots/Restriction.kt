/*
 * Holds a restriction message and its products. itemId is the data-class hash, so it changes
 * whenever any field changes.
 */
package cz.ixlatia.app.ui.timeslots

import cz.ixlatia.domain.model.ListItem

internal data class Restriction(
    val message: String?,
    val products: List<RestrictedProduct>,
) : ListItem {

    override val itemId: Long
        get() = hashCode().toLong()
}
