package app.checkout.model

import java.util.Date

/**
 * updated defaults to the time of construction; pass null explicitly to leave it unset.
 */
data class Favorite(
    val productId: Long,
    val userId: Long,
    val popularity: Int,
    val updated: Date? = Date()
)
