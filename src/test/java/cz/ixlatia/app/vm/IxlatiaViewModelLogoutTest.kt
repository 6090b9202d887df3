package cz.ixlatia.app.vm

import backend.BackendRule
import backend.register
import cz.ixlatia.api.ApiClientConfig
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.cache.CacheItem
import cz.ixlatia.cache.CacheProvider
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.source.SearchCategoryCacheSource
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import testing.waitFor
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * Job 142: once the customer logs out, the application's view model drops the cached data: the
 * HTTP cache of the app's client, the source caches registered with CacheRegistry and the
 * cache database's items.
 */
@RunWith(RobolectricTestRunner::class)
class IxlatiaViewModelLogoutTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun loggingOutDropsTheCaches() {
        val koin = GlobalContext.get()
        val manager = koin.get<AuthManager>()
        manager.tokenStore.saveToken(register(backend.stub, "cleo@example.com"), Date(System.currentTimeMillis() + 3_600_000L))
        manager.loadCredentials()
        koin.get<IxlatiaViewModel>()

        val categories = koin.get<SearchCategoryCacheSource>()
        categories.addToCache(Resource.Success(null))
        koin.get<OkHttpClient> { parametersOf(true) }
            .newCall(Request.Builder().url(backend.stub.url() + "api/v1/cart").build()).execute().close()
        val http = koin.get<ApiClientConfig>().cache!!
        // The config load that the view model starts may cache its own answer at any time; follow the cart's.
        val cartCached = { http.urls().asSequence().any { it.endsWith("api/v1/cart") } }
        assertTrue(cartCached())
        assertFalse(categories.getTopNavigation().blockingFirst().isEmpty())
        val items = koin.get<CacheProvider>().database.cacheItemDao()
        Thread { items.insert(CacheItem(0, "user-data", "product", "{}", Date())) }.apply { start(); join() }
        val stored = { runBlocking { items.getByHashSince("user-data", Date(0)).first() } }
        assertTrue(stored() != null)

        manager.logout()

        waitFor { (!cartCached()).takeIf { it } }
        waitFor { categories.getTopNavigation().blockingFirst().isEmpty().takeIf { it } }
        waitFor { (stored() == null).takeIf { it } }
        assertFalse(cartCached())
    }
}
