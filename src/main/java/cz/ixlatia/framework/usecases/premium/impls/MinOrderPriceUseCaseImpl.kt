/*
 * Exposes the configured minimum order value as a Flowable of Price, unwrapping each Optional
 * through OptionalPriceMapper and keeping only the latest item under backpressure.
 */
package cz.ixlatia.framework.usecases.premium.impls

import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.premium.PriceProvider
import io.reactivex.BackpressureStrategy

class MinOrderPriceUseCaseImpl(val configRepository: ConfigRepository) : PriceProvider {
    /**
     * Each emission is asserted non-null before mapping, so a null emission throws.
     */
    override fun getPrice(): io.reactivex.Flowable<cz.ixlatia.domain.model.Price> =
        configRepository.minOrderValue.map { OptionalPriceMapper(it!!) }.toFlowable(BackpressureStrategy.LATEST)
}
