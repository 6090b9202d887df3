/*
 * Koin definition for CategoryStructureUseCase, built from the scope's CategoryRepository and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryStructureUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Produces the CategoryStructureUseCase type that CategoryTreeUseCaseFactory later requests from
 * the scope.
 */
class CategoryStructureUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Both lookups run before construction, so a missing definition for either throws before
        // any use case exists.
        val repository = scope.get<CategoryRepository>()
        val contextSource = scope.get<ContextSource>()

        // Arguments are passed by position: the repository first, then the ContextSource.
        return CategoryStructureUseCase(repository, contextSource)
    }
}
