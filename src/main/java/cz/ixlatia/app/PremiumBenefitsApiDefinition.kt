/*
 * Wraps a Retrofit-generated PremiumBenefitsApi in a PremiumBenefitsApiService; the passed
 * parameters are ignored.
 */
package cz.ixlatia.app

import cz.ixlatia.api.premium.PremiumBenefitsApi
import cz.ixlatia.api.premium.PremiumBenefitsApiService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object PremiumBenefitsApiDefinition : Function2<Scope, ParametersHolder, PremiumBenefitsApiService> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PremiumBenefitsApiService {
        // The proxy comes from the unqualified Retrofit, so it uses that instance's base URL and
        // converters.
        return PremiumBenefitsApiService(
            api = p1.get<Retrofit>().create(PremiumBenefitsApi::class.java)
        )
    }
}
