package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.category.CategoryTitleUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for the [CategoryTitleUseCase].
 */
class CategoryTitleUseCaseFactory : (Scope, ParametersHolder) -> CategoryTitleUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): CategoryTitleUseCase {
        val categoryRepository = scope.get<CategoryRepository>()
        // Passed positionally; CategoryTitleUseCase receives only the repository, with no
        // context source from the scope.
        return CategoryTitleUseCase(categoryRepository)
    }
}
