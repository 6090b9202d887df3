/*
 * Returns the order success promotion banners without null entries, or an empty list when the
 * repository returns null or getOrNull yields null.
 */
package cz.ixlatia.framework.usecases.order

import cz.ixlatia.domain.model.common.PromotionBanner
import cz.ixlatia.domain.repository.OrderSuccessRepository

class GetOrderSuccessBannersUseCase(private val repository: OrderSuccessRepository) {
    suspend operator fun invoke(): List<PromotionBanner> {
        val result = repository.getOrderSuccessBanners()
        return result?.getOrNull()?.filterNotNull() ?: emptyList()
    }
}
