/*
 * Creates a SubmitProductsUseCase for Koin from three scope lookups: HomepageRepository,
 * HomepageDataRepository and HomepageDataProvider. The provider is passed as the cache argument,
 * so that constructor parameter receives the HomepageDataProvider.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.usecases.homepage.SubmitProductsUseCase
import cz.ixlatia.domain.repository.HomepageDataRepository
import org.koin.core.parameter.ParametersHolder
import localization.HomepageDataProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [SubmitProductsUseCase].
 * Collects the [HomepageRepository], [HomepageDataRepository], and
 * [HomepageDataProvider] and bundles them.
 */
class SubmitProductsUseCaseFactory : (Scope, ParametersHolder) -> SubmitProductsUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitProductsUseCase {
        val homepageRepository = scope.get<HomepageRepository>()
        val homepageDataRepository = scope.get<HomepageDataRepository>()
        // The provider is resolved rather than built, so a HomepageDataProvider definition must
        // exist in the scope or scope.get throws.
        val localizationProvider = scope.get<HomepageDataProvider>()
        return SubmitProductsUseCase(
            repository = homepageRepository,
            homepageDataRepository = homepageDataRepository,
            cache = localizationProvider
        )
    }
}
