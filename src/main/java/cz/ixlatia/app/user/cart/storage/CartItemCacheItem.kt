package cz.ixlatia.app.user.cart.storage

import java.util.Date

/**
 * Represents a stored item in the cart.
 */
data class CartItemCacheItem(
    val productId: Long,
    val saleId: Long,
    val amount: Int,
    val available: Int,
    val updated: Date?,
    val syncResult: Int,
    val syncErrorMessage: String?
)
