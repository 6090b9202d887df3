package cz.ixlatia.app

import app.coroutine.context.ContextSource
import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.repositories.StoreConfigRepository
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartRepository
import cz.ixlatia.app.vm.IxlatiaViewModel
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.HomepageDataRepository
import cz.ixlatia.framework.config.CountryDatabaseSource
import cz.ixlatia.framework.sources.CacheRegistry
import errors.CacheStore
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.remoteconfig.RemoteConfigDefaults
import settings.HomepageSettings

/**
 * Builds the homepage view model from fourteen dependencies, all taken from the scope. None come
 * from caller parameters.
 */
class IxlatiaViewModelDefinition : Lambda<IxlatiaViewModel>(2), Function2<Scope, ParametersHolder, IxlatiaViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): IxlatiaViewModel {
        // Arguments are positional, so this order must match the IxlatiaViewModel constructor.
        // Adding or removing a constructor parameter needs the same change here, and any new type
        // must be available from this scope.
        return IxlatiaViewModel(
            scope.get<CartRepository>(CartRepository::class, null, null),
            scope.get<ConfigRepository>(ConfigRepository::class, null, null),
            scope.get<HomepageDataRepository>(HomepageDataRepository::class, null, null),
            scope.get<HomepageSettings>(HomepageSettings::class, null, null),
            scope.get<UserRepository2>(UserRepository2::class, null, null),
            scope.get<AuthManager>(AuthManager::class, null, null),
            scope.get<RemoteConfigDefaults>(RemoteConfigDefaults::class, null, null),
            scope.get<CartManager>(CartManager::class, null, null),
            scope.get<CountryDatabaseSource>(CountryDatabaseSource::class, null, null),
            scope.get<ApiClientConfig>(ApiClientConfig::class, null, null),
            scope.get<CacheRegistry>(CacheRegistry::class, null, null),
            scope.get<CacheStore>(CacheStore::class, null, null),
            scope.get<ContextSource>(ContextSource::class, null, null),
            scope.get<StoreConfigRepository>(StoreConfigRepository::class, null, null)
        )
    }
}
