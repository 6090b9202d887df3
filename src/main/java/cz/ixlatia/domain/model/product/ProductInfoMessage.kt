/*
 * Pairs an info type with optional message content for a product.
 */
package cz.ixlatia.domain.model.product

data class ProductInfoMessage(
    val type: ProductInfoType,
    val content: String?
)
