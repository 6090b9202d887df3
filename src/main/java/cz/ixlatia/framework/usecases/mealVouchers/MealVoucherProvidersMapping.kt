/*
 * Fetches meal voucher providers from the repository and narrows a successful result to just its
 * provider list, while error results are rebuilt unchanged.
 */
package cz.ixlatia.framework.usecases.mealVouchers

import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.mealVouchers.VoucherProvider
import cz.ixlatia.framework.repositories.MealVoucherRepository

class MealVoucherProvidersMapping(private val repository: MealVoucherRepository) {

    suspend operator fun invoke(): Response<List<VoucherProvider>> {
        // Both branches copy the source, and errors also keep message and type, so only the
        // payload's shape changes between input and output.
        return when(val providersResponse = repository.getMealVoucherProviders()) {
            is Response.Success -> Response.Success(providersResponse.data.providers, providersResponse.source)
            is Response.Error -> Response.Error(providersResponse.source, providersResponse.message, providersResponse.type)
        }

    }
}
