/*
 * Creates a CatComponentsUseCase from the scope's unqualified CatComponentsRepository and
 * ContextSource.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.CatComponentsRepository
import cz.ixlatia.framework.usecases.category.CatComponentsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CatComponentsUseCaseDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * Lookups run left to right; a missing binding throws before the use case is constructed.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = CatComponentsUseCase(
        scope.get<CatComponentsRepository>(null, null),
        scope.get<ContextSource>(null, null)
    )
}
