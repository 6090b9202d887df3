/*
 * Supplies Koin with a new CategoryProductsUseCase on each call, built from the scope's
 * CategoryRepository and ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryProductsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for the [CategoryProductsUseCase].
 * Collects the [CategoryRepository] and [ContextSource] and bundles them.
 */
class CategoryProductUseCaseFactory : (Scope, ParametersHolder) -> CategoryProductsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryProductsUseCase {
        // Either lookup throws when the scope lacks a definition, so both types must be declared
        // wherever this factory is registered.
        val categoryRepository = scope.get<CategoryRepository>()
        val contextSource = scope.get<ContextSource>()
        // The arguments are positional, so the repository must stay first and the context source
        // second to match the constructor.
        return CategoryProductsUseCase(
            categoryRepository,
            contextSource,
        )
    }
}
