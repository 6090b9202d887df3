/*
 * Builds a FilteredSortedCategoryProductsUseCase for a Koin definition from the CategoryRepository
 * and ContextSource resolved from the given scope; the parameters holder is not read.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class FilteredSortedCategoryProductsUseCaseFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val resolved = scope.get<CategoryRepository>()
        // Resolved with no qualifier and no parameters, so the scope's unqualified ContextSource
        // definition is used.
        val contextSource: ContextSource = scope.get<ContextSource>(ContextSource::class, null, null)
        val repository = resolved as CategoryRepository
        return FilteredSortedCategoryProductsUseCase(repository, contextSource)
    }
}
