/*
 * Builds the DestinationApi from a Retrofit-generated OnlineVoucherApi. Retrofit is not declared
 * in these modules, so another loaded module must provide it before first resolution.
 */
package app.vouchers

import cz.ixlatia.api.DestinationApi
import cz.ixlatia.api.OnlineVoucherApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object VoucherApiFactory : (Scope, ParametersHolder) -> DestinationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): DestinationApi =
        DestinationApi(scope.get<Retrofit>().create(OnlineVoucherApi::class.java))
}
