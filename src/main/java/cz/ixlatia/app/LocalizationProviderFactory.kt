package cz.ixlatia.app

import cz.ixlatia.domain.repository.HomepageDataRepository
import org.koin.core.parameter.ParametersHolder
import localization.LocalizationProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [LocalizationProvider].
 *
 * Depends on the [HomepageDataRepository].
 */
class LocalizationProviderFactory : (Scope, ParametersHolder) -> LocalizationProvider {
    override fun invoke(scope: Scope, params: ParametersHolder): LocalizationProvider {
        // The LocalizationProvider is built from HomepageDataRepository alone; nothing else from
        // the scope is consulted here.
        val homepageDataRepository = scope.get<HomepageDataRepository>()
        return LocalizationProvider(homepageDataRepository = homepageDataRepository)
    }
}
