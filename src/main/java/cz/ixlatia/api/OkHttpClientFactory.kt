/*
 * Builds an OkHttpClient from a Koin scope and its parameters, matching the shape of a Koin
 * definition. Timeouts and the cookie jar come from ConnectionSettings. The authenticator, the
 * optional cache and all but one interceptor are resolved from the scope. The caller must pass one
 * Boolean parameter that decides whether the response cache is attached.
 */
package cz.ixlatia.api

import app.auth.TokenAuthenticator
import cz.ixlatia.api.interceptors.AcceptLanguageInterceptor
import cz.ixlatia.api.interceptors.AppInstanceInterceptor
import cz.ixlatia.api.interceptors.AppVersionInterceptor
import cz.ixlatia.api.interceptors.ErrorLoggingInterceptor
import cz.ixlatia.api.interceptors.ClientInterceptor
import cz.ixlatia.api.interceptors.GaSessionInterceptor
import cz.ixlatia.api.interceptors.LocaleInterceptor
import cz.ixlatia.api.interceptors.LogLevelInterceptor
import cz.ixlatia.api.interceptors.PlatformVersionInterceptor
import cz.ixlatia.api.interceptors.ServiceUnavailableInterceptor
import cz.ixlatia.api.interceptors.TenantInterceptor
import cz.ixlatia.api.interceptors.TokenInterceptor
import cz.ixlatia.api.interceptors.UserAgentInterceptor
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class OkHttpClientFactory(
        private val settings: cz.ixlatia.api.ConnectionSettings
) : Function2<Scope, ParametersHolder, OkHttpClient> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): okhttp3.OkHttpClient {
        // Destructures the first Koin parameter as a Boolean. Resolution fails if no parameter was
        // passed or if it is not a Boolean.
        val (useCache: Boolean) = parameters
        // OkHttp consults TokenAuthenticator when a response is 401. ServiceUnavailableInterceptor
        // is a network interceptor, so it runs after the cache and sees only requests that reach
        // the network, redirects included. Application interceptors run in the order they are
        // added, so TokenInterceptor sees each request first. ErrorLoggingInterceptor, added last,
        // is built directly rather than resolved from the scope.
        return OkHttpClient.Builder()
                .authenticator(scope.get<TokenAuthenticator>())
                .connectTimeout(settings.connectionTimeout, settings.timeoutUnit)
                .readTimeout(settings.readTimeout, settings.timeoutUnit)
                .cookieJar(settings.cookieJar)
                .cache(if (useCache) scope.get<Cache>() else null)
                .addNetworkInterceptor(scope.get<ServiceUnavailableInterceptor>())
                .addInterceptor(scope.get<TokenInterceptor>())
                .addInterceptor(scope.get<TenantInterceptor>())
                .addInterceptor(scope.get<AcceptLanguageInterceptor>())
                .addInterceptor(scope.get<UserAgentInterceptor>())
                .addInterceptor(scope.get<LocaleInterceptor>())
                .addInterceptor(scope.get<PlatformVersionInterceptor>())
                .addInterceptor(scope.get<AppVersionInterceptor>())
                .addInterceptor(scope.get<AppInstanceInterceptor>())
                .addInterceptor(scope.get<GaSessionInterceptor>())
                .addInterceptor(scope.get<ClientInterceptor>())
                .addInterceptor(scope.get<LogLevelInterceptor>())
                .addInterceptor(ErrorLoggingInterceptor())
                .build()
    }

}
