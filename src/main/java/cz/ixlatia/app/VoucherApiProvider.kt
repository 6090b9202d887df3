/*
 * Creates a MealVouchersApi proxy with the scope's Retrofit, so it uses that Retrofit's
 * configuration, and wraps it in a new MealVouchersService on each call.
 */
package cz.ixlatia.app

import cz.ixlatia.api.MealVouchersApi
import cz.ixlatia.api.MealVouchersService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object VoucherApiProvider : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val api = scope.get<Retrofit>().create(MealVouchersApi::class.java)
        return MealVouchersService(api)
    }
}
