/*
 * Pairs the scope's HomepageDataProvider with its ClosedAnnouncementsRepository in a new
 * HomepageDependencies for Koin. The provider is resolved here, not built;
 * LocalizationProviderFactory in this package can build one from a HomepageDataRepository.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.ClosedAnnouncementsRepository
import cz.ixlatia.app.usecases.homepage.HomepageDependencies
import org.koin.core.parameter.ParametersHolder
import localization.HomepageDataProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [HomepageDependencies].
 * Collects [HomepageDataProvider] and [ClosedAnnouncementsRepository] and bundles them.
 */
class HomepageBannerUseCaseFactory : (Scope, ParametersHolder) -> HomepageDependencies {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageDependencies {
        val localizationProvider = scope.get<HomepageDataProvider>()
        val closedAnnouncementsRepository = scope.get<ClosedAnnouncementsRepository>()
        // The provider goes first and the repository second, matching the positional constructor
        // order.
        return HomepageDependencies(
            localizationProvider,
            closedAnnouncementsRepository
        )
    }
}
