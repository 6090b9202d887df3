/*
 * Holds the sale details shown on a cart item; only id and silentPromo are non-null.
 */
package cz.ixlatia.app.user.cart

import cz.ixlatia.domain.model.SaleType
import java.util.Date

data class CartItemSale(
    val id: Long,
    val type: SaleType?,
    val badge: String?,
    val multipackCount: Int?,
    val multipackBadge: String?,
    val endsAt: Date?,
    val expirationType: String?,
    val silentPromo: Boolean
)
