/*
 * Creates a TutorialRemoteDataSource from the onboarding and tutorial API services. params1 is the
 * Koin scope both are resolved from, and params2, the parameters holder, is never read.
 */
package cz.ixlatia.app

import cz.ixlatia.api.onboarding.OnboardingApiService
import cz.ixlatia.api.tutorial.TutorialApiService
import cz.ixlatia.app.data.source.TutorialRemoteDataSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class TutorialRemoteDataSourceFactory : (Scope, ParametersHolder) -> Any {
    override fun invoke(params1: Scope, params2: ParametersHolder): Any {
        val onboardingPublicApi = params1.get<OnboardingApiService>()
        val tutorialApi = params1.get<TutorialApiService>()
        return TutorialRemoteDataSource(onboardingPublicApi, tutorialApi)
    }

}
