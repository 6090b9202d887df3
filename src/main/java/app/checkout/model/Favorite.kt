/*
 * Pairs a user with a product and its popularity, timestamped at construction by default.
 */
package app.checkout.model

import java.util.Date

data class Favorite(
    @JvmField val productId: Long,
    @JvmField val userId: Long,
    @JvmField val popularity: Int,
    @JvmField val updated: Date? = Date()
)
