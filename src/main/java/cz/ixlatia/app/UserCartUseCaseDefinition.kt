/*
 * Builds a CombinedDataUseCase from the unqualified UserRepository2, HomepageRepository and
 * ContextSource in the Koin scope.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.app.repositories.HomepageRepository
import cz.ixlatia.app.useCase.CombinedDataUseCase
import cz.ixlatia.app.user.UserRepository2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class UserCartUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Three lookups run in argument order, UserRepository2 first; any missing binding makes Koin
     * throw before construction.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CombinedDataUseCase(
        scope.get<UserRepository2>(null, null),
        scope.get<HomepageRepository>(null, null),
        scope.get<ContextSource>(null, null)
    )
}
