/*
 * Creates a HomepageRepositoryHolderUseCase for Koin around the HomepageRepository in the given
 * scope. The same repository type also feeds HomepageDataDependenciesFactory,
 * SubmitProductsUseCaseFactory and SubmitUserPreferenceUseCaseFactory.
 */
package cz.ixlatia.app

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.usecases.HomepageRepositoryHolderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [HomepageRepositoryHolderUseCase].
 *
 * Depends on the [HomepageRepository].
 */
class HomepageRepositoryHolderUseCaseFactory : (Scope, ParametersHolder) -> HomepageRepositoryHolderUseCase {
    override fun invoke(scope: Scope, params: ParametersHolder): HomepageRepositoryHolderUseCase {
        val homepageRepository = scope.get<HomepageRepository>()
        return HomepageRepositoryHolderUseCase(homepageRepository)
    }
}
