/*
 * Koin definition for CategoryTreeUseCase that is fed by other use cases rather than repositories,
 * so resolving it can in turn pull in the repositories and ContextSource those use cases need.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.usecases.category.CategoryStructureUseCase
import cz.ixlatia.framework.usecases.category.CategoryTreeUseCase
import cz.ixlatia.framework.usecases.category.GetCategoryComponentDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Composes two use cases rather than repositories: CategoryStructureUseCase comes from
 * CategoryStructureUseCaseFactory, GetCategoryComponentDataUseCase from GetCategoryComponentDataUseCaseFactory.
 */
class CategoryTreeUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        // The structure use case is resolved first. If either type lacks a definition, get throws
        // and no CategoryTreeUseCase is built.
        val categoryStructureUseCase = scope.get<CategoryStructureUseCase>()
        val getCategoryComponentDataUseCase = scope.get<GetCategoryComponentDataUseCase>()

        // The order must match the constructor: structure first, then component data.
        return CategoryTreeUseCase(
            categoryStructureUseCase,
            getCategoryComponentDataUseCase
        )
    }
}
