/*
 * Builds an authenticated OkHttp client as a Koin definition, taking timeouts and cookies from
 * ConnectionSettings and most interceptors from the Koin scope. Every call builds a new client and
 * resolves the interceptors again.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AcceptLanguageInterceptor
import cz.ixlatia.api.interceptors.AppVersionInterceptor
import cz.ixlatia.api.interceptors.ErrorLoggingInterceptor
import cz.ixlatia.api.interceptors.GaSessionInterceptor
import cz.ixlatia.api.interceptors.LocaleInterceptor
import cz.ixlatia.api.interceptors.PlatformVersionInterceptor
import cz.ixlatia.api.interceptors.TenantInterceptor
import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.scope.Scope

class AuthOkHttpClientFactory(private val settings: ConnectionSettings) :
    (Scope, ParametersHolder) -> OkHttpClient {

    /**
     * The Koin parameters are not used; only the scope is read, to look up interceptors.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient =
        OkHttpClient.Builder()
            .apply {
                connectTimeout(
                    settings.connectionTimeout,
                    settings.timeoutUnit
                )
                readTimeout(
                    settings.readTimeout,
                    settings.timeoutUnit
                )
                cookieJar(settings.cookieJar)
                // OkHttp runs application interceptors in the order they are added, so the tenant
                // interceptor sees each request first and ErrorLoggingInterceptor sees it last
                // before the network.
                addInterceptor(scope.get<TenantInterceptor>())
                addInterceptor(scope.get<AcceptLanguageInterceptor>())
                addInterceptor(scope.get<LocaleInterceptor>())
                addInterceptor(scope.get<PlatformVersionInterceptor>())
                addInterceptor(scope.get<AppVersionInterceptor>())
                addInterceptor(scope.get<GaSessionInterceptor>())

                // At level NONE this interceptor logs nothing.
                addInterceptor(
                    HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.NONE)
                )
                // Created directly rather than taken from the scope, so every client gets its own
                // instance.
                addInterceptor(ErrorLoggingInterceptor())
            }
            .build()
}
