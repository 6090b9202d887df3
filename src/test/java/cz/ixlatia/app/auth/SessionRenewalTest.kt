/*
 * Drives cart requests through the Koin-built CartService while the stored token is either expired
 * or refused by the server, and checks how AuthManager ends up. When the expired token can be
 * renewed, the cart loads and a new valid token replaces it with state 2. When the expired token
 * cannot be renewed, or an unexpired one is rejected, the result is Unauthorized with state 0.
 * Each test clears the store's cached token after writing, so the request reads the token just
 * saved.
 */
package cz.ixlatia.app.auth

import backend.BackendRule
import backend.call
import backend.register
import cz.ixlatia.api.CartService
import kotlinx.coroutines.runBlocking
import network.result.NetworkResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import java.util.Date

/**
 * Job 18, keeping the session alive: the app's own clients (Koin's OkHttp client with its token
 * interceptor and authenticator) against the backend stand-in, with an expired stored token.
 */
@RunWith(RobolectricTestRunner::class)
class SessionRenewalTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    /**
     * The expiry is one minute in the past. Clearing cachedToken under the store's lock makes the
     * next read load this token rather than whatever the store cached before.
     */
    private fun storeExpired(manager: AuthManager, token: String) {
        manager.tokenStore.saveToken(token, Date(System.currentTimeMillis() - 60_000L))
        synchronized(manager.tokenStore) { manager.tokenStore.cachedToken = null }
    }

    @Test
    fun anExpiredTokenIsRenewedAndTheRequestGoesThrough() {
        val koin = GlobalContext.get()
        val manager = koin.get<AuthManager>()
        val old = register(backend.stub, "rita@example.com")
        // The cart id read with the original token is the value the renewed request must return,
        // showing it reached the same customer's cart.
        val cartId = call(backend.stub, old, "GET", "cart").path("cartId").asLong()
        storeExpired(manager, old)

        val cart = runBlocking { koin.get<CartService>().getCartCoroutine() }

        assertEquals(cartId, (cart as NetworkResult.Success).content.id)
        val renewed = manager.getCredentials()!!
        assertNotEquals(old, renewed.token)
        assertTrue(renewed.isValid)
        assertEquals(2, manager.state.state)
    }

    @Test
    fun aTokenTheShopWontRenewEndsTheSessionOnThe401() {
        val koin = GlobalContext.get()
        val manager = koin.get<AuthManager>()
        storeExpired(manager, "revoked")

        val cart = runBlocking { koin.get<CartService>().getCartCoroutine() }

        assertTrue(cart.toString(), cart is NetworkResult.Error.Unauthorized)
        assertEquals(0, manager.state.state)
    }

    @Test
    fun aTokenTheShopRefusesBeforeItExpiresEndsTheSessionOnThe401() {
        val koin = GlobalContext.get()
        val manager = koin.get<AuthManager>()
        // The token stays valid for another hour, so nothing renews it ahead of the request. Only
        // the server's 401 can show that it is refused.
        manager.tokenStore.saveToken("revoked", Date(System.currentTimeMillis() + 3_600_000L))
        synchronized(manager.tokenStore) { manager.tokenStore.cachedToken = null }

        val cart = runBlocking { koin.get<CartService>().getCartCoroutine() }

        assertTrue(cart.toString(), cart is NetworkResult.Error.Unauthorized)
        assertEquals(0, manager.state.state)
    }
}
