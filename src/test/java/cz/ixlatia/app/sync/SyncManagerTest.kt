package cz.ixlatia.app.sync

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import backend.BackendRule
import backend.call
import backend.register
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.user.cart.CartManager
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import testing.waitFor
import java.util.Date

/**
 * Job 141: the Application starts the background sync, which follows the sign-in state and the
 * process lifecycle. A customer signing in with the app in the foreground gets the cart the server
 * holds for them (put there from elsewhere) as the app's cart, without any screen asking for it.
 */
@RunWith(RobolectricTestRunner::class)
class SyncManagerTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun afterSignInTheAppsCartFollowsTheServersCart() {
        val token = register(backend.stub, "sync@example.com")
        call(backend.stub, token, "PATCH", "cart", """{"items":[{"productId":1001,"amount":2,"actionType":"add"},{"productId":1002,"amount":1,"actionType":"add"}]}""")
        val cart = GlobalContext.get().get<CartManager>()
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.currentState = Lifecycle.State.CREATED
        process.handleLifecycleEvent(Lifecycle.Event.ON_START)
        assertEquals(0, cart.observeCartCount().blockingFirst())

        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))

        waitFor { cart.observeCartCount().blockingFirst().takeIf { it == 2 } }
    }
}
