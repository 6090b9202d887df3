/*
 * Pairs a top-up amount with a total amount, both held as Double values.
 */
package cz.ixlatia.domain.model.mealVouchers

data class CreditState(
    val topUpAmount: Double,
    val totalAmount: Double
)
