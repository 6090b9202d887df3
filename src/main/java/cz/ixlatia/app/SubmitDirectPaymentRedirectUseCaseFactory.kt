/*
 * Builds a SubmitDirectPaymentRedirectUseCaseImpl for Koin from the scope's OrderReviewRepository
 * and ContextSource. The ContextSource goes to a parameter named dispatchers, while the
 * supported-banks factory passes the same type as dispatcher; named arguments tie each wiring to
 * its own constructor.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.OrderReviewRepository
import cz.ixlatia.app.usecases.order.SubmitDirectPaymentRedirectUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [cz.ixlatia.app.usecases.order.SubmitDirectPaymentRedirectUseCaseImpl].
 * Collects the [OrderReviewRepository] and [ContextSource] and bundles them.
 */
class SubmitDirectPaymentRedirectUseCaseFactory : (Scope, ParametersHolder) -> SubmitDirectPaymentRedirectUseCaseImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitDirectPaymentRedirectUseCaseImpl {
        val orderReviewRepository = scope.get<OrderReviewRepository>()
        val contextSource = scope.get<ContextSource>()
        return SubmitDirectPaymentRedirectUseCaseImpl(
            repository = orderReviewRepository,
            dispatchers = contextSource
        )
    }
}
