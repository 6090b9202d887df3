/*
 * Gathers three homepage inputs from a Koin scope (HomepageRepository, HomepageDataRepository and
 * ProductRepositoryHolder) and returns them in a new HomepageDataDependencies. The
 * ProductRepositoryHolder is itself resolved; ProductRepositoryHolderFactory can build one around
 * a ProductRepository.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.usecases.homepage.HomepageDataDependencies
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.framework.usecases.product.ProductRepositoryHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [HomepageDataDependencies].
 * Collects the primary repositories and bundles them.
 */
class HomepageDataDependenciesFactory : (Scope, ParametersHolder) -> HomepageDataDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageDataDependencies {
        val homepageRepository = scope.get<HomepageRepository>()
        val homepageDataRepository = scope.get<HomepageDataRepository>()
        val productRepositoryHolder = scope.get<ProductRepositoryHolder>()
        // The arguments follow lookup order and are positional, so reordering them also requires
        // the constructor to change.
        return HomepageDataDependencies(
            homepageRepository,
            homepageDataRepository,
            productRepositoryHolder
        )
    }
}
