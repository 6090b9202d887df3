/*
 * Pairs a product id with a list of product ids, empty by default.
 */
package cz.ixlatia.domain.model.product

data class SameBrandProducts(
    val productId: Long,
    val productIds: List<Long> = emptyList(),
)
