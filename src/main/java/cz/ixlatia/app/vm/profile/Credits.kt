/*
 * Holds a credit amount, a meal-voucher flag and an optional expiry message.
 */
package cz.ixlatia.app.vm.profile

data class Credits(
    val amount: Double = 0.0,
    val mealVouchersEnabled: Boolean = false,
    val expireMessage: String? = null
)
