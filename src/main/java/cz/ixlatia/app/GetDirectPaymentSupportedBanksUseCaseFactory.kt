package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.usecases.order.GetDirectPaymentSupportedBanksUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [cz.ixlatia.app.usecases.order.GetDirectPaymentSupportedBanksUseCaseImpl].
 * Collects the [OrderReviewRepository] and [ContextSource] and bundles them.
 */
class GetDirectPaymentSupportedBanksUseCaseFactory : (Scope, ParametersHolder) -> GetDirectPaymentSupportedBanksUseCaseImpl {
    /**
     * Uses the same two lookups as SubmitDirectPaymentRedirectUseCaseFactory; each call resolves them again, and
     * whether instances are shared depends on their Koin declarations.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): GetDirectPaymentSupportedBanksUseCaseImpl {
        val orderReviewRepository = scope.get<OrderReviewRepository>()
        val contextSource = scope.get<ContextSource>()
        return GetDirectPaymentSupportedBanksUseCaseImpl(
            repository = orderReviewRepository,
            dispatcher = contextSource
        )
    }
}
