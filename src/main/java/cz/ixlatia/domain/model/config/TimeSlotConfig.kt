package cz.ixlatia.domain.model.config

/**
 * Removing products stays off unless the flag is given.
 */
data class TimeSlotConfig(
    val removingProductsEnabled: Boolean = false,
)
