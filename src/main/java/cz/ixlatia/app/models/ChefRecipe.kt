/*
 * A recipe entry for lists, whose id also serves as its list item id.
 */
package cz.ixlatia.app.models

import cz.ixlatia.domain.model.ListItem

data class ChefRecipe(val id: Long,
                      val name: String,
                      val thumbImageUrl: String,
                      val defaultServingLabel: String,
                      val badge: String) : ListItem {

    override val itemId: Long = id

    /**
     * True for any badge value except the exact string "none", so "new" gives true.
     */
    fun hasBadge() = badge != "none"
}
