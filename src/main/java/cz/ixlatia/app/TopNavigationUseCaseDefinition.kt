/*
 * Builds a TopNavigationUseCase backed by the scope's TopNavigationRepository.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.TopNavigationRepository
import errors.TopNavigationUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Holds no state; each invoke resolves the repository from the scope it receives and constructs a
 * new use case.
 */
internal class TopNavigationUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds TopNavigationUseCase from the unqualified TopNavigationRepository; runtime parameters
     * are not forwarded.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = TopNavigationUseCase(
        topNavigationRepository = scope.get<TopNavigationRepository>(null, null)
    )
}
