package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryTitleUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for the [CategoryTitleUseCaseImpl].
 */
class CategoryUseCaseFactory2 : (Scope, ParametersHolder) -> CategoryTitleUseCaseImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryTitleUseCaseImpl {
        val categoryRepository = scope.get<CategoryRepository>()
        // Passed positionally; CategoryTitleUseCaseImpl receives only the repository, with no
        // context source from the scope.
        return CategoryTitleUseCaseImpl(categoryRepository)
    }
}
