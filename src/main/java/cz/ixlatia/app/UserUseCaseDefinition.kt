/*
 * Wraps the scope's unqualified UserRepository in a UserRepositoryUseCase.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.app.useCase.UserRepositoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * A missing UserRepository binding makes Koin throw; runtime parameters are not used.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = UserRepositoryUseCase(
        scope.get<UserRepository>(null, null)
    )
}
