/*
 * Links a product to a user with popularity and an optional update date.
 */
package cz.ixlatia.domain.model

import java.util.Date

data class FavoriteProduct(
    val productId: Long,
    var userId: Long,
    val popularity: Int,
    var updated: Date?
)
