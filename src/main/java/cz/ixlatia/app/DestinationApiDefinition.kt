/*
 * Builds the DestinationService around a Retrofit-generated AddressApi; the passed parameters are
 * ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.api.AddressApi
import cz.ixlatia.api.DestinationService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object DestinationApiDefinition : Function2<Scope, ParametersHolder, DestinationService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): DestinationService {
        // The AddressApi proxy comes from the Retrofit registered without a qualifier.
        val api = p1.get<Retrofit>().create(AddressApi::class.java)
        return DestinationService(api)
    }
}
