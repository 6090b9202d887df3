/*
 * Creates a MicrositeRemoteSourceImpl whose api is the MicrositeService resolved from the Koin
 * scope; ParametersHolder contents are ignored.
 */
package cz.ixlatia.framework

import cz.ixlatia.api.MicrositeService
import cz.ixlatia.framework.sources.MicrositeRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class MicrositeRemoteSourceDefinition : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any = MicrositeRemoteSourceImpl(
        api = scope.get<MicrositeService>()
    )
}
