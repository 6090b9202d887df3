/*
 * Turns a Koin scope into a new AbTestPricingUseCase, wired with the scope's
 * DiscountedPriceAbTestRepository and ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.framework.repositories.abtest.DiscountedPriceAbTestRepository
import cz.ixlatia.framework.usecases.product.AbTestPricingUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [AbTestPricingUseCase].
 */
class AbTestPricingUseCaseFactory : (Scope, ParametersHolder) -> AbTestPricingUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): AbTestPricingUseCase {
        // Koin's scope.get throws if no definition matches, so a missing repository stops
        // construction before the context source is looked up.
        val discountedPriceAbTestRepository = scope.get<DiscountedPriceAbTestRepository>()
        val contextSource = scope.get<ContextSource>()
        return AbTestPricingUseCase(
            discountedPriceAbTestRepository = discountedPriceAbTestRepository,
            contextSource = contextSource
        )
    }
}
