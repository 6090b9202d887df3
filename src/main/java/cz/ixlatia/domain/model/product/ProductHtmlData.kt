/*
 * Groups a product's description and ingredients texts, either possibly null.
 */
package cz.ixlatia.domain.model.product

data class ProductHtmlData(
    val description: String?,
    val ingredients: String?
)
