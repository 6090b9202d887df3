/*
 * Enumerates four recipe kinds, with UNKNOWN as one of the constants.
 */
package cz.ixlatia.domain.model.chef

enum class ChefRecipeType {
    SYSTEM,
    IMPORTED,
    CUSTOM,
    UNKNOWN
}
