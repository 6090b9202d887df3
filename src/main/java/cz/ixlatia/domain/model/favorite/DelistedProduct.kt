/*
 * Describes a delisted product with its category and similar-product count.
 */
package cz.ixlatia.domain.model.favorite

data class DelistedProduct(
	val productId: Long,
	val pathImage: String,
	val name: String,
	val categoryId: Long,
	val similarProducts: Int
)
