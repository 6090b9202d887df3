/*
 * Koin definition that obtains Retrofit from the scope, generates an OnlineVoucherApi
 * implementation and wraps it in a DestinationApi.
 */
package cz.ixlatia.framework

import cz.ixlatia.api.DestinationApi
import cz.ixlatia.api.OnlineVoucherApi
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object VouchersApiDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, DestinationApi> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): DestinationApi {
        // Retrofit builds the OnlineVoucherApi proxy here and rejects invalid interface
        // declarations.
        val service = scope.get<Retrofit>().create(OnlineVoucherApi::class.java)
        // A new service proxy and DestinationApi are created on every call.
        return DestinationApi(service)
    }
}
