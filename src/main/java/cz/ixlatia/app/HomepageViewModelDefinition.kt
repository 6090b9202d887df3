package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.repositories.ProductBasesRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.vm.HomepageViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.framework.config.CountryDatabaseSource
import cz.ixlatia.framework.sources.CallbackDispatcher
import errors.CacheStore
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.remoteconfig.RemoteConfigDefaults
import settings.HomepageSettings

/**
 * Builds the homepage view model from thirteen dependencies, all taken from the scope. None come
 * from caller parameters.
 */
class HomepageViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        // Arguments are positional, so this order must match the HomepageViewModel constructor.
        // Adding or removing a constructor parameter needs the same change here, and any new type
        // must be available from this scope.
        return HomepageViewModel(
            scope.a<ProductBasesRepository>(null, ProductBasesRepository::class, null),
            scope.a<ConfigRepository>(null, ConfigRepository::class, null),
            scope.a<HomepageDataRepository>(null, HomepageDataRepository::class, null),
            scope.a<HomepageSettings>(null, HomepageSettings::class, null),
            scope.a<UserRepository2>(null, UserRepository2::class, null),
            scope.a<AuthManager>(null, AuthManager::class, null),
            scope.a<RemoteConfigDefaults>(null, RemoteConfigDefaults::class, null),
            scope.a<CartRepository>(null, CartRepository::class, null),
            scope.a<CountryDatabaseSource>(null, CountryDatabaseSource::class, null),
            scope.a<ApiClientConfig>(null, ApiClientConfig::class, null),
            scope.a<CallbackDispatcher>(null, CallbackDispatcher::class, null),
            scope.a<CacheStore>(null, CacheStore::class, null),
            scope.a<ContextSource>(null, ContextSource::class, null)
        )
    }
}
