package cz.ixlatia.app

import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.usecases.RepoHolderUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Lambda factory for [RepoHolderUseCase].
 *
 * Depends on the [HomepageRepository].
 */
class RepoHolderUseCaseFactory : (Scope, ParametersHolder) -> RepoHolderUseCase {
    /**
     * Only HomepageRepository is resolved; a missing definition makes scope.get throw instead of
     * returning null.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RepoHolderUseCase {
        val homepageRepository = scope.get<HomepageRepository>()
        return RepoHolderUseCase(homepageRepository)
    }
}
