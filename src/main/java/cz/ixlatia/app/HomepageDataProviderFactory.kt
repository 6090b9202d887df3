package cz.ixlatia.app

import cz.ixlatia.domain.repository.HomepageDataRepository
import gx.a_2
import localization.LocalizationProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [LocalizationProvider].
 *
 * Depends on the [HomepageDataRepository].
 */
class HomepageDataProviderFactory : (Scope, a_2) -> LocalizationProvider {
    override fun invoke(scope: Scope, params: a_2): LocalizationProvider {
        // The LocalizationProvider is built from HomepageDataRepository alone; nothing else from
        // the scope is consulted here.
        val homepageDataRepository = scope.get<HomepageDataRepository>()
        return LocalizationProvider(homepageDataRepository = homepageDataRepository)
    }
}
