package cz.ixlatia.app

import cz.ixlatia.api.favorite.FavoriteApi
import cz.ixlatia.api.favorite.FavoriteApiService
import cz.ixlatia.cache.CacheProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import storage2.RoomStorageProvider
import storage2.SearchDatabase

/** The favourites' API service on the default Retrofit. */
class FavoriteApiServiceDefinition : Function2<Scope, ParametersHolder, FavoriteApiService> {
    override fun invoke(scope: Scope, params: ParametersHolder): FavoriteApiService =
        FavoriteApiService(scope.get<Retrofit>().create(FavoriteApi::class.java))
}

/** The search history's Room database, in the app's context. */
object SearchDatabaseDefinition : Function2<Scope, ParametersHolder, SearchDatabase> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchDatabase =
        RoomStorageProvider(scope.androidContext()).create()
}

/** The cache provider that [CacheProviderFactory] builds, under the type AppModules registers. */
val CacheProviderDefinition: Scope.(ParametersHolder) -> CacheProvider = { CacheProviderFactory(this, it) as CacheProvider }
