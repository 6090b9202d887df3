package cz.ixlatia.app.user.cart.storage

import cz.ixlatia.app.user.cart.CartChangeType
import cz.ixlatia.domain.model.CartSource
import java.util.Date

/**
 * Represents a stored change item in the cart.
 */
data class CartItemChangeCacheItem(
    val productId: Long,
    val name: String,
    val imageUrl: String?,
    val saleId: Long,
    val amount: Int,
    val type: CartChangeType,
    val changeId: String?,
    val source: CartSource?,
    val updated: Date?
)
