/*
 * Holds a product ID with a nullable name, image path and URL.
 */
package cz.ixlatia.domain.model.product

data class ProductPreview(
    val productId: Long,
    val name: String?,
    val imagePath: String?,
    val url: String?
)
