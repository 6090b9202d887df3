/*
 * Supplies a UserApi built over a LegalDocumentsApi implementation that the Retrofit instance from
 * the Koin scope generates; create is called again on every invoke, and parameters are unused.
 */
package cz.ixlatia.app

import cz.ixlatia.api.LegalDocumentsApi
import cz.ixlatia.api.UserApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object LegalApiDefinition : Function2<Scope, ParametersHolder, UserApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserApi {
        // Retrofit generates the LegalDocumentsApi implementation, which UserApi wraps.
        return UserApi(scope.get<Retrofit>().create(LegalDocumentsApi::class.java))
    }
}
