/*
 * Registers the networking graph into a Koin module as singletons: header and behaviour
 * interceptors, an HTTP cache, OkHttp clients, a Retrofit builder, several Retrofit instances and
 * an ApiClientConfig. The ConnectionSettings given to the constructor are handed to each factory
 * that takes them, while parameterless definition objects are passed in as they are. Extra
 * OkHttpClient and Retrofit bindings are told apart by string qualifiers, so consumers must ask by
 * qualifier to get them.
 */
package cz.ixlatia.api

import cz.ixlatia.api.interceptors.AcceptLanguageInterceptor
import cz.ixlatia.api.interceptors.AppInstanceInterceptor
import cz.ixlatia.api.interceptors.AppVersionInterceptor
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
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import retrofit2.Retrofit

public class NetworkModuleDefinition : Function1<Module, Unit> {
    /**
     * Kept for the life of this definition and captured by the factories built in invoke,
     * including the inline no-cache lambda.
     */
    private val settings: ConnectionSettings

    /**
     * Koin creates each single on first lookup, so these definitions can depend on one another
     * regardless of the order listed here.
     */
    public override fun invoke(module: Module): Unit {
      module.single<UserAgentInterceptor>(definition = UserAgentInterceptorDefinition(settings))
      module.single<LocaleInterceptor>(definition = { LocaleInterceptor() })
      module.single<PlatformVersionInterceptor>(definition = PlatformVersionInterceptorDefinition(settings))
      module.single<AppVersionInterceptor>(definition = AppVersionInterceptorDefinition(settings))
      module.single<AppInstanceInterceptor>(definition = AppInstanceInterceptorDefinition(settings))
      module.single<GaSessionInterceptor>(definition = GaSessionInterceptorDefinition)
      module.single<ClientInterceptor>(definition = ClientInterceptorDefinition)
      module.single<AcceptLanguageInterceptor>(definition = AcceptLanguageInterceptorSingleDefinition)
      module.single<TenantInterceptor>(definition = TenantInterceptorDefinition)
      module.single<TokenInterceptor>(definition = TokenInterceptorDefinition)
      module.single<ServiceUnavailableInterceptor>(definition = ServiceUnavailableInterceptorDefinition)
      module.single<LogLevelInterceptor>(definition = LoggingInterceptorFactory)
      module.single<Cache>(definition = RetrofitCacheFactory(settings))
      module.single<OkHttpClient>(definition = OkHttpClientFactory(settings))
      // A second OkHttpClient binding needs its own qualifier. Lookups without one resolve to the
      // client registered just above.
      val okHttpClientQualifier = StringQualifier("ok_http_client_auth")
      module.single<OkHttpClient>(okHttpClientQualifier, definition = AuthOkHttpClientFactory(settings))
      module.single<Retrofit.Builder>(definition = RetrofitBuilderFactory(settings))
      module.single<Retrofit>(definition = RetrofitProvider)
      val noCacheRetrofitClientQualifier = StringQualifier("retrofit_no_cache")
      // Reuses the shared builder but makes a separate client by calling OkHttpClientFactory
      // directly with FalseProvider() as its parameters. This Retrofit therefore does not use the
      // unqualified OkHttpClient singleton.
      module.single<Retrofit>(noCacheRetrofitClientQualifier, definition = { get<Retrofit.Builder>().client(OkHttpClientFactory(settings).invoke(this, FalseProvider())).build() })
      val retrofitNoHeadersClientQualifier = StringQualifier("retrofit_no_headers")
      // Each of the three qualified Retrofit bindings sits beside the unqualified one, and callers
      // select it by passing the matching StringQualifier name to get.
      module.single<Retrofit>(retrofitNoHeadersClientQualifier, definition = RetrofitClientDefinition)
      val retrofitAuthQualifier = StringQualifier("retrofit_auth")
      module.single<Retrofit>(retrofitAuthQualifier, definition = OkHttpDefinition)
      module.single<ApiClientConfig>(definition = CacheSingleFactory(settings))
    }

    /**
     * Only stores settings. Nothing is registered until invoke is applied to a Module.
     */
    public constructor(settings: ConnectionSettings) : super() {
      this.settings = settings
    }
}
