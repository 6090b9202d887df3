/*
 * Immutable order-rating record: announcement text, order hash and id, plus a claimActive flag.
 */
package cz.ixlatia.domain.model.homepage

data class OrderRatingData(
    val announcementText: String,
    val orderHash: String,
    val orderId: Long,
    val claimActive: Boolean
)
