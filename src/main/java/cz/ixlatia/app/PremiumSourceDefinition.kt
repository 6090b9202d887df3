/*
 * Koin definition that wraps the scope's PremiumBenefitsApiService in a new
 * PremiumBenefitsRemoteSourceImpl and ignores the definition parameters.
 */
package cz.ixlatia.app

import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.framework.sources.PremiumBenefitsRemoteSourceImpl
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class PremiumSourceDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // The API service is the only constructor argument, resolved with no qualifier.
        return PremiumBenefitsRemoteSourceImpl(
            scope.get<PremiumBenefitsApiService>(PremiumBenefitsApiService::class, null, null)
        )
    }
}
