/*
 * Holds one enabled flag, which is false when no value is given.
 */
package cz.ixlatia.domain.model.mealVouchers

data class MealVouchersConfig(
    val enabled: Boolean = false
)
