package cz.ixlatia.app.ui.favorite

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.homepage.ProductStoryViewHolder
import backend.BackendStub
import backend.appRetrofit
import backend.call
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.domain.repository.ProductRepository
import org.koin.core.context.GlobalContext
import com.sezamo.app.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import java.time.Duration
import testing.hostGraph
import testing.signedIn

/**
 * Viewing the favourites (job 105): the favourites screen, opened as the content graph's favourites
 * tab with the app's own Koin, signed in at the backend stand-in, shows the backend's favourites
 * structure: the sorting row, the customer's favourites section under its name and one product row
 * for each favourite, with the product's name.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class FavoriteFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    @Test
    fun showsTheFavouritesSectionWithARowPerProduct() {
        val token = signedIn(stub, "fav@example.com", 105)
        listOf(1001, 1003).forEach { call(stub, token, "POST", "user/favourites", """{"product":{"id":$it}}""") }
        // what the start and the homepage load before the favourites tab: the cart (its sync) and
        // the active bundles, which the product rows combine with each product
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        val host = hostGraph(R.id.favorite, graphId = R.navigation.content_navigation_nav_graph)

        val screen = host.childFragmentManager.fragments.filterIsInstance<FavoriteFragment>().single()
        val list = screen.binding.recyclerFavoriteItems
        var rows = emptyList<View>()
        val deadline = System.currentTimeMillis() + 10_000
        val productRows = { rows.filter { list.getChildViewHolder(it) is ProductStoryViewHolder } }
        // the product rows can come before the sorting row: wait for both, and for the rows' names
        while ((productRows().flatMap { texts(it) }.let { "Bananas" !in it || "Green apples" !in it } || rows.none { "Sort by" in texts(it) })
            && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // the product rows' data starts after a 20 ms delay on the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            screen.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 4000)
            }
            rows = (0 until list.childCount).map { list.getChildAt(it) }
        }
        val headers = rows.mapNotNull { it.findViewById<TextView>(R.id.txtProductSectionName)?.text?.toString() }
        assertEquals(listOf("favorites"), headers)
        // the sorting row first, then the section's header and a product row for each favourite
        assertTrue("Sort by" in texts(rows.first()))
        assertEquals(2, productRows().size)
        val names = productRows().flatMap { texts(it) }
        assertTrue(names.toString(), "Bananas" in names && "Green apples" in names)
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
