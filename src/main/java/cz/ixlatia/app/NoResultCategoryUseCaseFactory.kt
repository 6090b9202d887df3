/*
 * Koin definition for NoResultCategoryUseCase with a single type-inferred dependency.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.usecases.search.NoResultCategoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NoResultCategoryUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The type that get looks up comes from the constructor's parameter type.
        return NoResultCategoryUseCase(scope.get())
    }
}
