/*
 * Bundles upsell items with an optional title and a cart source; every field has a default.
 */
package cz.ixlatia.domain.model.upsell

import cz.ixlatia.domain.model.CartSource

data class Upsell(
    val title: String? = null,
    val cartSource: CartSource = CartSource.Unknown,
    val items: List<UpsellItem> = emptyList(),
) {
    val itemCount: Int
        get() = items.size
}
