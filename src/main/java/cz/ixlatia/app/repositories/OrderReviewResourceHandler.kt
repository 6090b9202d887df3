/*
 * Casts each emitted Resource of OrderReviewDto, hands it to the repository's
 * handleOrderReviewResource and returns Unit.
 */
package cz.ixlatia.app.repositories

import cz.ixlatia.api.dto.response.order.OrderReviewDto
import cz.ixlatia.domain.common.Resource
import kotlin.jvm.internal.Lambda

class OrderReviewResourceHandler(
    private val repository: OrderReviewRepository
) : Lambda<Unit>(1), (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val it = p1 as Resource<OrderReviewDto>
        repository.handleOrderReviewResource(it)
    }
}
