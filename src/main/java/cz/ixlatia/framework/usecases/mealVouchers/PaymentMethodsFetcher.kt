/*
 * Asks the repository for payment methods and returns its result as is.
 */
package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.framework.repositories.MealVoucherRepository

class PaymentMethodsFetcher(private val repository: MealVoucherRepository) {

    suspend operator fun invoke() = repository.getPaymentMethods()
}
