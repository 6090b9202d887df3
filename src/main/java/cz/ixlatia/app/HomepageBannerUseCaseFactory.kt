package cz.ixlatia.app

import cz.ixlatia.app.repositories.FavouritesRepository
import cz.ixlatia.app.usecases.homepage.HomepageDependencies
import org.koin.core.parameter.ParametersHolder
import localization.HomepageDataProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [HomepageDependencies].
 * Collects [HomepageDataProvider] and [FavouritesRepository] and bundles them.
 */
class HomepageBannerUseCaseFactory : (Scope, ParametersHolder) -> HomepageDependencies {
    /**
     * Both lookups must succeed before construction; named arguments keep the provider and the
     * favourites repository bound to their own parameters.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageDependencies {
        val localizationProvider = scope.get<HomepageDataProvider>()
        val favouritesRepository = scope.get<FavouritesRepository>()
        return HomepageDependencies(
            localizationProvider,
            favouritesRepository
        )
    }
}
