/*
 * Wraps the unqualified ComponentRepository together with the scope's ContextSource in a
 * ComponentRepositoryWithExecutor.
 */
package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ComponentRepository
import cz.ixlatia.framework.usecases.product.ComponentRepositoryWithExecutor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ComponentRepositoryWithExecutorDefinition : (Scope, ParametersHolder) -> Any {
    /**
     * If either lookup fails, Koin throws and no wrapper is created.
     */
    override fun invoke(
      scope: Scope,
      holder: ParametersHolder
    ): Any = ComponentRepositoryWithExecutor(
        scope.get<ComponentRepository>(null, null),
        scope.get<ContextSource>(null, null)
    )
}
