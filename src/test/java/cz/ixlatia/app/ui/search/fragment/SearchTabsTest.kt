package cz.ixlatia.app.ui.search.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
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
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The search screen's tabs, opened as the content graph opens the screen, with the app's own Koin
 * (view models, search use case, history database, recommendation and company sources) against the
 * backend stand-in, the customer signed in as the login leaves them.
 */
@RunWith(RobolectricTestRunner::class)
class SearchTabsTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    private lateinit var token: String

    private fun open(email: String): SearchFragment {
        token = register(backend.stub, email)
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
        // what the splash and the homepage load: the API config and the active bundles
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        // the cart as the start's sync leaves it: a search runs once the cart knows its store
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(backend.stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        val host = hostGraph(R.id.search, graphId = R.navigation.content_navigation_nav_graph)
        return host.childFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
    }

    private fun search(screen: SearchFragment, phrase: String) {
        val input = screen.binding!!.searchInput
        input.setText(phrase)
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /** The visible views of the screen, laid out, once [until] holds for them (or after 15 s). */
    private fun await(screen: SearchFragment, until: (List<View>) -> Boolean): List<View> {
        var shown = emptyList<View>()
        val deadline = System.currentTimeMillis() + 15_000
        while (!until(shown) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // the typed query is debounced on the main looper's clock
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            screen.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            shown = visible(screen.requireView())
        }
        return shown
    }

    private fun visible(view: View): List<View> = if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { visible(group.getChildAt(it)) } } ?: emptyList())

    private fun List<View>.texts() = filterIsInstance<TextView>().map { it.text.toString() }

    /** The product row (a ProductView) that names [name]. */
    private fun List<View>.row(name: String): View? =
        firstOrNull { it.id == R.id.prodItemName && (it as TextView).text.contains(name) }?.let { name ->
            generateSequence(name.parent as View?) { it.parent as View? }.firstOrNull { it.findViewById<View>(R.id.prodAddToCart) != null }
        }

    private fun serverCart(): Map<Long, Int> =
        call(backend.stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() }

    /** Job 36: the landing tab, shown before anything is typed, offers the recommended products. */
    @Test
    fun theLandingTabOffersTheRecommendedProducts() {
        val screen = open("landing@example.com")
        val header = screen.getString(R.string.search_landing_recent_recommended)

        val texts = await(screen) { header in it.texts() && it.row("") != null }.texts()

        assertTrue(texts.toString(), header in texts)
        assertTrue(texts.toString(), texts.any { it.startsWith("Bananas") || it.startsWith("Red apples") || it.startsWith("Whole milk") })
    }

    /** Job 37: the product tab draws the hits, and adding one puts it in the server's cart. */
    @Test
    fun theProductTabDrawsTheHitsAndAddsOneToTheCart() {
        val screen = open("products@example.com")
        search(screen, "apples")

        val row = await(screen) { it.row("Red apples") != null }.row("Red apples")!!
        row.findViewById<View>(R.id.prodAddToCart)!!.performClick()

        await(screen) { serverCart() == mapOf(1002L to 1) }
        assertEquals(mapOf(1002L to 1), serverCart())
    }

    /** Job 38: the category tab lists the categories of the hits. */
    @Test
    fun theCategoryTabListsTheHitsCategories() {
        val screen = open("categories@example.com")
        search(screen, "apples")
        await(screen) { views -> views.texts().any { it.startsWith("Categories") } }

        screen.requireView().findViewById<ViewPager2>(R.id.searchPager).currentItem = 1
        val texts = await(screen) { "Fruit" in it.texts() }.texts()

        assertTrue(texts.toString(), "Fruit" in texts)
    }
}
