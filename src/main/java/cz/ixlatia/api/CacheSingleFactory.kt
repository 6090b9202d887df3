package cz.ixlatia.api

import okhttp3.Cache
import org.koin.core.scope.Scope

class CacheSingleFactory(private val settings: SettingsHolder) :
    Function2<Scope, gx.a_2, ApiClientConfig> {
    override fun invoke(scope: Scope, params: gx.a_2): ApiClientConfig {
        // params is ignored, and the Cache is looked up in the Koin scope on every call.
        return ApiClientConfig(settings, scope.get<Cache>())
    }
}
