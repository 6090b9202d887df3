/*
 * Koin factory for ComponentRemoteSourceImpl; its one constructor argument is resolved from the
 * scope by the parameter type the constructor expects.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.ComponentRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ComponentSourceDefinition : Function2<Scope, ParametersHolder, ComponentRemoteSourceImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ComponentRemoteSourceImpl {
        return ComponentRemoteSourceImpl(scope.get())
    }

}
