/*
 * Submits a direct-payment redirect URI and, if the server accepts it, loads the order summary for
 * the returned order id, hash and sub-order flag. Both repository calls run inside
 * dispatchers.context.
 */
package cz.ixlatia.app.usecases.order

import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.domain.common.ErrorSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.order.OrderSummary
import cz.ixlatia.domain.model.order.SubmitRedirectResult
import cz.ixlatia.framework.usecases.order.OrderSummaryProvider
import app.coroutine.context.ContextSource
import kotlinx.coroutines.withContext

class SubmitDirectPaymentRedirectUseCaseImpl(
private val repository: OrderReviewRepository,
val dispatchers: ContextSource
) : OrderSummaryProvider {

override suspend fun getOrderSummary(redirectUri: String): Response<OrderSummary> =
withContext(dispatchers.context) {
when (val result = repository.submitDirectPaymentRedirect(redirectUri)) {
is Response.Success -> {
when (val data = result.data) {
is SubmitRedirectResult.Success -> repository.getOrderSummaryCoroutine(
data.data.orderId,
data.data.hash,
data.data.isSubOrder
)

is SubmitRedirectResult.Failed -> {
Response.Error(
ErrorSource.SERVER,
data.message
)
}
}
}

is Response.Error -> {
// A failed request is re-tagged as a SERVER error but keeps its message and type, while a rejected
// redirect carries only its message.
Response.Error(
ErrorSource.SERVER,
result.message,
result.type
)
}
}
}
}
