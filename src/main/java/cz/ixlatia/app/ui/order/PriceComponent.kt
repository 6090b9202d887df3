/*
 * A price list item whose stable item id is its type code.
 */
package cz.ixlatia.app.ui.order

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.Price

data class PriceComponent(@JvmField val type: Int, @JvmField val price: Price) : ListItem {
    override val itemId get() = type.toLong()
}
