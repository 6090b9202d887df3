/*
 * Builds a UserRepositoryUseCase from the unqualified UserRepository in the Koin scope, as
 * UserUseCaseDefinition also does.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.repository.UserRepository
import cz.ixlatia.app.useCase.UserRepositoryUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserSessionUseCaseDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * Holder parameters are ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = UserRepositoryUseCase(
        scope.get<UserRepository>(null, null)
    )
}
