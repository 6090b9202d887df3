package cz.ixlatia.domain.model.slots

/**
 * Model represents a restricted product.
 *
 * @param id unique id of restricted product.
 * @param name name of the product.
 * @param imageUrl web path to an image of the product.
 * @param description description of the product.
 * @param actions list of actions that can be performed on this product.
 */
data class RestrictedProduct(
    val id: Long,
    val name: String?,
    val imageUrl: String?,
    val description: String?,
    val actions: List<RestrictedProductAction>,
)
