/*
 * Pairs a product id with an impression id string.
 */
package cz.ixlatia.domain.model.category

data class Impression(
    val productId: Long,
    val impressionId: String,
)
