package cz.ixlatia.domain.model.config

/**
 * Removing products stays off unless the flag is given.
 */
data class TimeSlotConfig(
    val removingProductsEnabled: Boolean = false,
) {
    /** The same flag as `isRemovingProductsEnabled()`, the form the slots' flow and mappers read. */
    val isRemovingProductsEnabled: Boolean get() = removingProductsEnabled
}
