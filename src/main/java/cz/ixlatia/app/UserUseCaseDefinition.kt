package cz.ixlatia.app

import cz.ixlatia.app.user.UserDataRepository
import cz.ixlatia.app.usecases.user.UserUseCaseFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Builds a UserUseCaseFactory over UserDataRepository; parameters passed in holder are
     * ignored.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = UserUseCaseFactory(
        userRepository = scope.get<UserDataRepository>(null, null)
    )
}
