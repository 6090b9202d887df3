/*
 * Opens the content navigation graph for a customer whose backend cart holds two products, checks
 * the five tab titles of the bottom navigation, taps the cart tab and waits until the inner nav
 * host shows CartFragment and the tab's badge reads 2. The class rule's backend is shared by the
 * class; the test registers a customer there, saves the token with the AuthManager and puts the
 * server's cart into the CartManager before hosting the graph, so the screen starts signed in with
 * a known cart.
 */
package cz.ixlatia.app.ui.content

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.appRetrofit
import backend.call
import backend.register
import com.sezamo.app.R
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.ui.cart.CartFragment
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date
import testing.hostGraph
import testing.tap
import testing.waitUntil

/**
 * Job 9: the main content, opened as the launcher's root graph opens it (`toContent`), shows the
 * bottom navigation; its cart tab opens the cart screen, and the tab's badge counts the products of
 * the signed-in customer's cart at the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class ContentFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theCartTabOpensTheCartAndCountsItsProducts() {
        val token = register(backend.stub, "content@example.com")
        // Two distinct products, 1001 with amount 3 and 1005 with amount 1, so the expected badge
        // of 2 counts products rather than the amount total of 4.
        call(backend.stub, token, "PATCH", "cart", """{"items":[{"productId":1001,"amount":3,"actionType":"add"},{"productId":1005,"amount":1,"actionType":"add"}]}""")
        // The token is saved as valid for one hour, 3,600,000 ms from now.
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
        // the cart as the start's sync leaves it: the server's cart in the cart manager
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(backend.stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.contentNavGraph)
        val content = host.childFragmentManager.fragments.filterIsInstance<ContentFragment>().single()
        val nav = content.binding!!.contentBottomNav
        assertEquals(listOf("Home", "Favourites", "Categories", "Search", "Cart"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })

        waitUntil { nav.isLaidOut }
        tap(nav.findViewById<View>(R.id.cartSummary)!!)
        val inner = content.childFragmentManager.findFragmentById(R.id.contentMainNavigationFragment) as NavHostFragment
        var shown: Fragment? = null
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds, idling the main looper each round, until the
        // shown fragment is a CartFragment and the badge reads 2 together; the asserts after the
        // loop report whichever condition ran out of time.
        while ((shown !is CartFragment || nav.getBadge(R.id.cartSummary)?.number != 2) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            shown = inner.childFragmentManager.primaryNavigationFragment
        }
        assertEquals(CartFragment::class.java, shown?.javaClass)
        assertEquals(2, nav.getBadge(R.id.cartSummary)?.number)
    }
}
