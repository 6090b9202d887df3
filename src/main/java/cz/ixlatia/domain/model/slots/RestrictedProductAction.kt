package cz.ixlatia.domain.model.slots

/**
 * Model represents action that user can perform on a restricted product.
 */
enum class RestrictedProductAction {
    /**
     * A RestrictedProduct offers a subset of these in its actions.
     */
    REMOVE,
    KEEP,
}
