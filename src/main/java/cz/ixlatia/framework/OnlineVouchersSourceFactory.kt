/*
 * Koin definition function that builds an OnlineVouchersSource around the DestinationApi resolved
 * from the scope; the parameters holder is not read.
 */
package cz.ixlatia.framework

import cz.ixlatia.api.DestinationApi
import cz.ixlatia.framework.sources.OnlineVouchersSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

class OnlineVouchersSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val destinationApi = scope.get<DestinationApi>()
        return OnlineVouchersSource(destinationApi)
    }
}
