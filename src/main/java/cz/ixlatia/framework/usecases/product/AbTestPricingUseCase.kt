/*
 * Runs the repository's pricing-test call on the context source's context and returns the variant
 * it gives.
 */
package cz.ixlatia.framework.usecases.product

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.common.Response
import cz.ixlatia.framework.repositories.abtest.DiscountedPriceAbTestRepository
import kotlinx.coroutines.withContext
import cz.ixlatia.domain.model.abtest.PricingVariantEnum as PricingVariant

/**
 * The user's group in the discounted-price display test; a failed fetch counts as CONTROL.
 */
class AbTestPricingUseCase(
    private val discountedPriceAbTestRepository: DiscountedPriceAbTestRepository,
    private val contextSource: ContextSource,
) {
    suspend fun getVariant(): PricingVariant = withContext(contextSource.context) {
        // Every Response.Error maps to CONTROL whatever its reason. An exception thrown by the
        // call isn't caught here and reaches the caller.
        when (val response = discountedPriceAbTestRepository.getAbTestInternalCoroutine()) {
            is Response.Success -> response.data
            is Response.Error -> PricingVariant.CONTROL
        }
    }
}
