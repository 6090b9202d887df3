/*
 * Supplies the banks supported for direct payment, read from the order review source on the
 * coroutine context the dispatcher provides.
 */
package cz.ixlatia.app.usecases.order

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.Bank
import cz.ixlatia.framework.usecases.order.BankProvider
import kotlinx.coroutines.withContext

class GetDirectPaymentSupportedBanksUseCaseImpl(
    private val repository: OrderReviewRepository,
    private val dispatcher: ContextSource,
) : BankProvider {
    override suspend fun getBanks(): Response<List<Bank>> =
        withContext(dispatcher.getContext()) {
            repository.orderReviewSource.getBanks()
        }
}
