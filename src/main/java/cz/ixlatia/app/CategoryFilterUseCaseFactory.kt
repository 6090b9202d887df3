/*
 * Koin definition that assembles CategoryFilterUseCase from two other category use cases and a
 * ContextSource, all resolved from the same scope.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.framework.usecases.category.CategoryBaseUseCase
import cz.ixlatia.framework.usecases.category.CategoryFilterUseCase
import cz.ixlatia.framework.usecases.category.FilteredSortedCategoryProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CategoryFilterUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // Each get throws if its type has no definition, so all three types must be registered
        // before this runs.
        val filteredSortedCategoryProductsUseCase = scope.get<FilteredSortedCategoryProductsUseCase>()
        val categoryBaseUseCase = scope.get<CategoryBaseUseCase>()
        val contextSource = scope.get<ContextSource>()

        // Arguments are positional, so their order must match the CategoryFilterUseCase
        // constructor.
        return CategoryFilterUseCase(
            filteredSortedCategoryProductsUseCase,
            categoryBaseUseCase,
            contextSource
        )
    }
}
