/*
 * Creates a CategoryBaseUseCase from the CategoryRepository and ContextSource found in the Koin
 * scope; both must be registered there, or scope.get throws when invoke runs.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryBaseUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryBaseUseCaseDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = CategoryBaseUseCase(
        repository = scope.get<CategoryRepository>(),
        dispatchers = scope.get<ContextSource>()
    )
}
