/*
 * Sends a Sodexo payment request to the repository, built from an amount and condition flag fixed
 * at construction.
 */
package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.domain.model.mealVouchers.SodexoPayRequest
import cz.ixlatia.framework.repositories.MealVoucherRepository

class PayWithSodexoFunction(
    private val repository: MealVoucherRepository,
    private val amount: Double,
    private val conditionChecked: Boolean
) {

    /**
     * Every call builds the request from the same stored values.
     */
    suspend operator fun invoke() = repository.paySodexo(
        SodexoPayRequest(amount, conditionChecked)
    )
}
