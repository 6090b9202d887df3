/*
 * Builds a RemoteOrderSource around the OrderApi in the scope and ignores the passed parameters;
 * the lookup throws when no OrderApi is registered.
 */
package cz.ixlatia.app

import cz.ixlatia.app.source.RemoteOrderSource
import orders.OrderApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class RemoteOrderSourceDefinition : Function2<Scope, ParametersHolder, RemoteOrderSource> {
    override fun invoke(p1: Scope, p2: ParametersHolder): RemoteOrderSource {
        return RemoteOrderSource(
            orderApi = p1.get<OrderApi>()
        )
    }
}
