package cz.ixlatia.domain.model.slots

/**
 * Model represents a time slot restriction and its list of restricted products.
 *
 * @param message additional information about restriction.
 * @param products list of restricted products.
 */
data class Restriction(
    val message: String?,
    val products: List<RestrictedProduct>
)
