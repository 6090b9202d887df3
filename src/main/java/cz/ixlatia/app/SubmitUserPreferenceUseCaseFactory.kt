package cz.ixlatia.app

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.usecases.homepage.SubmitUserPreferenceUseCase
import org.koin.core.parameter.ParametersHolder
import localization.HomepageDataProvider
import org.koin.core.scope.Scope

/**
 * Lambda factory for [SubmitUserPreferenceUseCase].
 * Gathers the [HomepageDataProvider] and [HomepageRepository] and bundles them.
 */
class SubmitUserPreferenceUseCaseFactory : (Scope, ParametersHolder) -> SubmitUserPreferenceUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): SubmitUserPreferenceUseCase {
        // HomepageDataProvider is resolved from the scope here, not constructed, so this factory
        // needs its definition present alongside HomepageRepository.
        val localizationProvider = scope.get<HomepageDataProvider>()
        val homepageRepository = scope.get<HomepageRepository>()
        return SubmitUserPreferenceUseCase(
            cache = localizationProvider,
            repository = homepageRepository
        )
    }
}
