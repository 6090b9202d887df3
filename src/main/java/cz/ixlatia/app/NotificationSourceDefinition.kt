/*
 * Creates a NotificationRemoteSourceImpl around one dependency resolved from the scope by the
 * constructor's parameter type; the parameters holder is not used.
 */
package cz.ixlatia.app

import cz.ixlatia.framework.sources.NotificationRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class NotificationSourceDefinition : Function2<Scope, ParametersHolder, NotificationRemoteSourceImpl> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationRemoteSourceImpl {
        return NotificationRemoteSourceImpl(scope.get())
    }

}
