package cz.ixlatia.app

import cz.ixlatia.domain.repository.CategoryRepository
import cz.ixlatia.framework.usecases.product.CategoryRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds CategoryRepositoryHolder around CategoryRepository, the repository type
 * CategoryStructureUseCaseFactory and CategoryNameUseCaseFactory also resolve.
 */
class CategoryRepositoryHolderFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, it: ParametersHolder): Any {
        return CategoryRepositoryHolder(scope.get<CategoryRepository>())
    }
}
