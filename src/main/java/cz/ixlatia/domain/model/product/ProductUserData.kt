/*
 * Holds per-user product state: shopping list ids plus favorite, watch dog and shopping routine
 * flags, defaulting to empty or false.
 */
package cz.ixlatia.domain.model.product

data class ProductUserData(
    val id: Long = 0,
    val shoppingListIds: List<Long> = emptyList(),
    val favorite: Boolean = false,
    val watchDogActive: Boolean = false,
    val shoppingRoutine: Boolean = false,
)
