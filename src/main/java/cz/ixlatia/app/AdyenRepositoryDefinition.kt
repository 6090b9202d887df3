/*
 * Koin definition function that builds an AdyenRepositoryImpl from four dependencies resolved in
 * the given scope and ignores the caller's definition parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.OrderReviewService
import cz.ixlatia.app.adyen.AdyenRepositoryImpl
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class AdyenRepositoryDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are positional, so their order must match the AdyenRepositoryImpl constructor;
        // each lookup passes no qualifier and no parameters.
        return AdyenRepositoryImpl(
            scope.get<OrderReviewService>(OrderReviewService::class, null, null),
            scope.get<CartRepository>(CartRepository::class, null, null),
            scope.get<AuthManager>(AuthManager::class, null, null),
            scope.get<UserRepository2>(UserRepository2::class, null, null)
        )
    }
}
