/*
 * Builds a HomepageDataRemoteSourceImpl from two services in the scope: HomepageService goes in as
 * api and PremiumBenefitsApiService as premiumApi.
 */
package cz.ixlatia.app

import cz.ixlatia.api.HomepageService
import cz.ixlatia.api.premium.PremiumBenefitsApiService
import cz.ixlatia.app.data.source.HomepageDataRemoteSourceImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PremiumDataSourceFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val api = scope.get<HomepageService>()
        val premiumApi = scope.get<PremiumBenefitsApiService>()
        // Named arguments keep each service on its intended parameter even if the constructor
        // order changes.
        return HomepageDataRemoteSourceImpl(api = api, premiumApi = premiumApi)
    }

}
