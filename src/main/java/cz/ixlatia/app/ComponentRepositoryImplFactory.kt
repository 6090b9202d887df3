/*
 * Creates a ComponentRepositoryImpl backed by whatever ComponentRemoteSource the scope resolves.
 * Changing the remote source binding therefore changes where the repository's data comes from,
 * without any edit to this factory.
 */
package cz.ixlatia.app

import cz.ixlatia.domain.source.ComponentRemoteSource
import cz.ixlatia.framework.repositories.ComponentRepositoryImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComponentRepositoryImplFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): Any {
        val componentRemoteSource = scope.get<ComponentRemoteSource>()
        return ComponentRepositoryImpl(componentRemoteSource)
    }

}
