/*
 * Wraps a list of VoucherProvider entries in a single value object.
 */
package cz.ixlatia.domain.model.mealVouchers

data class MealVoucherProviders(
    val providers: List<VoucherProvider>
)
