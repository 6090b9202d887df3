/*
 * Summarises delisted products as a count and an optional image.
 */
package cz.ixlatia.domain.model.favorite

data class DelistedProductsPreview(
	val count: Int,
	val image: String?
)
