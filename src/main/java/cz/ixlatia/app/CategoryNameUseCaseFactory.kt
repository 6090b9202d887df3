/*
 * Koin definition that wraps the scope's CategoryRepository in a new CategoryNameUseCase. The
 * ParametersHolder is unused.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryNameUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryNameUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Throws if CategoryRepository cannot be resolved.
        return CategoryNameUseCase(scope.get<CategoryRepository>())
    }
}
