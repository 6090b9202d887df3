/*
 * Builds a PremiumConfigUseCaseImpl from the scope's unqualified ConfigRepository and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.framework.usecases.premium.impls.PremiumConfigUseCaseImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PremiumUseCaseDefinition : (Scope, ParametersHolder) -> Any {

    /**
     * ConfigRepository is resolved first; a failed lookup throws from Koin, and the result, typed
     * Any, is never created.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = PremiumConfigUseCaseImpl(
        scope.get<ConfigRepository>(null, null),
        scope.get<ContextSource>(null, null)
    )
}
