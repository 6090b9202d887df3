/*
 * Builds a ComponentFetcher by resolving a ComponentRepository and a ContextSource from the Koin
 * scope on each invoke; the ParametersHolder goes unused.
 */
package cz.ixlatia.framework

import app.coroutine.context.ContextSource
import cz.ixlatia.domain.repository.ComponentRepository
import cz.ixlatia.framework.usecases.component.ComponentFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComponentFetcherDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = ComponentFetcher(
        scope.get<ComponentRepository>(),
        scope.get<ContextSource>()
    )
}
