/*
 * Checks that the categories landing, hosted in the content navigation graph, lists every top
 * category's subcategory names once the app's cart manager holds the server's cart. The test signs
 * in, loads the cart through the app's Retrofit cart API into the cart manager, then repeatedly
 * idles the main looper and lays the view out until the name texts appear.
 */
package cz.ixlatia.app.ui.topnavigation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendStub
import backend.appRetrofit
import com.sezamo.app.R
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.hostGraph
import testing.signedIn

/**
 * The categories landing, hosted by its fragment with the app's own Koin, signed in at the backend
 * stand-in: once the cart knows its store, every top
 * category's section lists its subcategories.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class TopNavigationFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        // The property outlives the test, so it is cleared along with stopping the stub before the
        // next test starts.
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun sectionsListTheSubcategoriesOfEveryTopCategory() {
        val token = signedIn(stub, "tom@example.com", 30)
        // The customer's cart as the server holds it, with its store, in the app's cart manager.
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))

        val fragment = hostGraph(R.id.topNavigation, graphId = R.navigation.content_navigation_nav_graph).childFragmentManager.primaryNavigationFragment as TopNavigationFragment

        // The loop polls for up to ten seconds, sleeping 20 ms between rounds.
        val deadline = System.currentTimeMillis() + 10_000
        var names = emptyList<String>()
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The view is measured and laid out at 1080×1920 by hand each round, so the lists get
            // bounds and bind their rows.
            fragment.requireView().run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
            names = names(fragment.requireView())
            // It stops at the first non-empty result, so a partly filled list fails the exact
            // comparison below.
            if (names.isNotEmpty()) break
            Thread.sleep(20)
        }
        assertEquals(listOf("Fruit", "Vegetables", "Milk", "Cheese"), names)
        assertFalse(fragment.requireView().findViewById<View>(R.id.noConnectionOverlay)!!.visibility == View.VISIBLE)
    }

    /**
     * Depth-first walk in child order: each TextView with the name id gives its text, and groups
     * concatenate their children's results.
     */
    private fun names(view: View): List<String> = when {
        view.id == R.id.name && view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { names(view.getChildAt(it)) }
        else -> emptyList()
    }
}
