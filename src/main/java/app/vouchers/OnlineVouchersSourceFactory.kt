/*
 * Wraps the DestinationApi singleton in an OnlineVouchersSource, which reaches the vouchers
 * repository through its OnlineVouchersRemoteSource binding.
 */
package app.vouchers

import cz.ixlatia.api.DestinationApi
import cz.ixlatia.framework.sources.OnlineVouchersSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object OnlineVouchersSourceFactory : (Scope, ParametersHolder) -> OnlineVouchersSource {
    override fun invoke(scope: Scope, params: ParametersHolder): OnlineVouchersSource =
        OnlineVouchersSource(scope.get<DestinationApi>())
}
