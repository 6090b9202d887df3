/*
 * Koin definition that builds TrackCartChangeUseCaseImpl from the scope's ProductListUseCase and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.usecases.TrackCartChangeUseCaseImpl
import cz.ixlatia.framework.usecases.product.ProductListUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TrackCartChangeUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // ProductListUseCase is itself a use case, so resolving it runs whatever definition
        // provides it.
        val productListUseCase = scope.get<ProductListUseCase>()
        val contextProvider = scope.get<ContextSource>()

        // Named arguments map the product list use case to productUseCase and the ContextSource to
        // contextSource.
        return TrackCartChangeUseCaseImpl(productUseCase = productListUseCase, contextSource = contextProvider)
    }
}
