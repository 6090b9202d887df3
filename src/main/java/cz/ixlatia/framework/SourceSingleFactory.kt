package cz.ixlatia.framework

import cz.ixlatia.api.DestinationApi
import cz.ixlatia.framework.sources.OnlineVouchersSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import unnamed.MiscHelpers

/**
 * Koin definition that resolves the DestinationApi from the scope and returns a new
 * OnlineVouchersSource on each call.
 */
class SourceSingleFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        val destinationApi = MiscHelpers.resolveKoinInstance(scope, "\$this\$single", parametersHolder, "it", DestinationApi::class.java, null, null) as DestinationApi
        return OnlineVouchersSource(destinationApi)
    }
}
