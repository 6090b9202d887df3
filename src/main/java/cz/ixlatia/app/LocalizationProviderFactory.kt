package cz.ixlatia.app

import cz.ixlatia.domain.repository.HomepageDataRepository
import org.koin.core.parameter.ParametersHolder
import localization.HomepageDataProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [HomepageDataProvider].
 *
 * Depends on the [HomepageDataRepository].
 */
class LocalizationProviderFactory : (Scope, ParametersHolder) -> HomepageDataProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageDataProvider {
        // The HomepageDataProvider is built from HomepageDataRepository alone; nothing else from
        // the scope is consulted here.
        val homepageDataRepository = scope.get<HomepageDataRepository>()
        return HomepageDataProvider(homepageDataRepository = homepageDataRepository)
    }
}
