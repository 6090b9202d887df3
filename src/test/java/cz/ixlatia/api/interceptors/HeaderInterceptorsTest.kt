/*
 * Runs the app's header interceptors on an OkHttpClient whose last interceptor records the
 * outgoing request and answers 204 itself, so nothing goes over the network, and then reads the
 * headers that reached it. It covers the token and tenant headers, which are left off when there
 * is no value, and the client-description headers built from ConnectionSettings.
 */
package cz.ixlatia.api.interceptors

import app.auth.TokenAuthenticator
import cz.ixlatia.api.ConnectionSettings
import okhttp3.CookieJar
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.util.concurrent.TimeUnit

/** The headers the app's interceptors put on every request to the backend. */
class HeaderInterceptorsTest {

    /** The request as it leaves the given interceptors (answered here, without a network). */
    private fun sent(vararg interceptors: Interceptor): Request {
        // The recording interceptor fills this in, and the `!!` on return fails loudly if the
        // chain never got that far.
        var seen: Request? = null
        val client = OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor { chain ->
                seen = chain.request()
                // Returning a response here ends the chain without a network call. Application
                // interceptors run in the order they are added, so this one sees the request after
                // every given interceptor.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }.build()
        // close releases the empty body, and the address is never actually contacted.
        client.newCall(Request.Builder().url("http://127.0.0.1/api/v1/cart").build()).execute().close()
        return seen!!
    }

    @Test
    fun tokenIsSentOnlyWhenThereIsOne() {
        assertEquals("token abc", sent(TokenInterceptor(TokenAuthenticator({ "abc" }, {}))).header("X-Api-Authorization"))
        // An empty token leaves the header out entirely instead of sending an empty value.
        assertNull(sent(TokenInterceptor(TokenAuthenticator({ "" }, {}))).header("X-Api-Authorization"))
    }

    @Test
    fun tenantIsSentOnlyWhenTheStoreHasALabel() {
        assertEquals("RO", sent(TenantInterceptor { "RO" }).header("X-TenantId"))
        // A null label likewise leaves X-TenantId off.
        assertNull(sent(TenantInterceptor { null }).header("X-TenantId"))
    }

    @Test
    fun clientIsDescribedFromTheConnectionSettings() {
        val settings = ConnectionSettings(timeoutUnit = TimeUnit.SECONDS, cookieJar = CookieJar.NO_COOKIES, platformVersion = 35)
        val request = sent(
            UserAgentInterceptor(settings), AppVersionInterceptor(settings.appVersion),
            AppInstanceInterceptor(settings.appInstance), PlatformVersionInterceptor(settings.platformVersion)
        )
        // Only platformVersion is set here, so the 5.17.5, 564 and RO values come from the
        // ConnectionSettings defaults.
        assertEquals("Mobile-App RO/5.17.5(564) (Android 35)", request.header("User-Agent"))
        assertEquals("564", request.header("X-App-Version"))
        assertEquals("RO", request.header("X-App-Instance"))
        assertEquals("35", request.header("X-App-Platform-Version"))
    }
}
