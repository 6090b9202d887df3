package cz.ixlatia.api

import backend.BackendStub
import cz.ixlatia.api.dto.response.homepage.HomepageComponentTypeDto
import cz.ixlatia.api.tracking.TrackingHolder
import cz.ixlatia.common.configproviders.LanguageProvider
import cz.ixlatia.framework.repositories.TrackingRepositoryImpl
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import retrofit2.Retrofit
import storage.PrefsHolder
import testing.signedIn

/**
 * The app's network module (NetworkModuleDefinition: interceptors, OkHttp clients, Retrofit) in
 * the Koin the application started, signed in at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class NetworkModuleDefinitionTest {

    companion object {
        /**
         * The language settings LanguageProvider reads: it keeps the first one Koin gives it, so an
         * earlier test in this JVM may have handed it one already; else the app's Koin gives it.
         */
        val languagePrefs by lazy {
            val held = LanguageProvider::class.java.getDeclaredField("preferencesLazy\$delegate")
                .apply { isAccessible = true }.get(LanguageProvider) as Lazy<*>
            if (held.isInitialized()) held.value as PrefsHolder
            else GlobalContext.get().get<PrefsHolder>()
        }
    }

    private val stub = BackendStub.start(0)

    @Before
    fun network() {
        signedIn(stub, "network@example.com", 140)
    }

    @After
    fun stop() {
        languagePrefs.prefs.putString("appLanguage", null)
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun homepageIsAskedForAsTheSignedInCustomer() = runBlocking {
        val homepage = GlobalContext.get().get<HomepageService>().getHomepage()

        // The stand-in offers the preferences questionnaire only to a signed-in customer.
        val types = (homepage as NetworkResult.Success).content.map { it.type }
        assertTrue(types.toString(), HomepageComponentTypeDto.USER_PREFERENCES in types)
    }

    @Test
    fun tradeBannerClickPixelIsRequestedOnTheClientWithoutHeaders() = runBlocking {
        val banner = (GlobalContext.get().get<HomepageService>().getHomepageTradeBanners("1") as NetworkResult.Success).content.banners.first()

        // The download throws on any status but 2xx, so returning means the stand-in served the pixel.
        TrackingRepositoryImpl(GlobalContext.get().get<TrackingHolder>()).trackViaUrl(banner.trackingPixelClick!!)
    }

    @Test
    fun supportedBanksAreReadForTheDirectPayment() = runBlocking {
        val orders = OrderReviewService(GlobalContext.get().get<Retrofit>().create(OrderApi::class.java))

        val banks = orders.getDirectSupportedBanks()

        assertEquals(listOf("Bank One", "Bank Two"), (banks as NetworkResult.Success).content.map { it.name })
    }

    @Test
    fun localeHeadersFollowTheSavedLanguageTheMarketSupports() {
        fun headers(): Request {
            var seen: Request? = null
            val client = GlobalContext.get().get<OkHttpClient> { parametersOf(false) }.newBuilder()
                .addInterceptor { chain -> seen = chain.request(); chain.proceed(chain.request()) }.build()
            client.newCall(Request.Builder().url(stub.url() + "api/v1/config").build()).execute().close()
            return seen!!
        }

        languagePrefs.prefs.putString("appLanguage", "ro")
        val romanian = headers()
        assertEquals("ro_EN", romanian.header("X-Locale"))
        assertEquals("ro-EN", romanian.header("Accept-Language"))
        assertEquals("android", romanian.header("X-Client"))

        // German is not offered in this market: its default language is used instead.
        languagePrefs.prefs.putString("appLanguage", "de")
        assertEquals("en_EN", headers().header("X-Locale"))
    }
}
