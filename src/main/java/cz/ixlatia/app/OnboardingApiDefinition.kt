/*
 * Koin definition that takes the scope's Retrofit instance, has it generate an OnboardingApi
 * implementation and returns that implementation wrapped in OnboardingApiService.
 */
package cz.ixlatia.app

import cz.ixlatia.api.onboarding.OnboardingApi
import cz.ixlatia.api.onboarding.OnboardingApiService
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Declared as an object, so a single stateless function instance serves wherever it is referenced.
 */
object OnboardingApiDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Retrofit creates the OnboardingApi implementation, and callers receive only the
        // OnboardingApiService wrapper.
        val api = scope.get<Retrofit>(Retrofit::class, null, null).create(OnboardingApi::class.java)
        // Retrofit.create runs on each invocation, so each call yields a new proxy and a new
        // wrapper.
        return OnboardingApiService(api)
    }
}
