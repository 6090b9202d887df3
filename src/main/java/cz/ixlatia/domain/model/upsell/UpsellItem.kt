/*
 * Makes an upsell product a ListItem by reusing productId as itemId; priceType defaults to null.
 */
package cz.ixlatia.domain.model.upsell

import cz.ixlatia.domain.model.ListItem
import cz.ixlatia.domain.model.PriceType

data class UpsellItem(
    val productId: Long,
    val priceType: PriceType? = null,
    val impressionId: String?,
) : ListItem {

    override val itemId: Long
        get() = productId
}
