package cz.ixlatia.app.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendRule
import backend.call
import backend.register
import com.sezamo.app.R
import cz.ixlatia.app.ui.content.ContentFragment
import cz.ixlatia.app.ui.favorite.FavoriteFragment
import cz.ixlatia.app.ui.homepage.HomepageFragment
import cz.ixlatia.app.ui.search.fragment.SearchFragment
import cz.ixlatia.app.ui.search.fragment.SearchProductTabFragment
import cz.ixlatia.app.ui.search.adapter.UpsellListViewHolder
import cz.ixlatia.ds.components.product.ProductView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.laidOutVisible
import testing.launch
import testing.shownViews
import testing.signIn
import testing.tap
import testing.texts
import testing.unreachable
import testing.waitUntil

/**
 * Product rows from the launcher, with the app's own Koin against the backend stand-in
 * and nothing loaded by hand: a signed-in start (token stored, pickup point set, cherry tomatoes in
 * the cart, bananas and goat cheese as favourites) fetches the active bundles that every product
 * row combines with its product, and the homepage's "Price hits" slider and the search's next best
 * products lay out their products.
 */
@RunWith(RobolectricTestRunner::class)
class ProductRowsFromLauncherTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    private lateinit var token: String

    /** The signed-in start of the customer [email], from the launch intent, once the content shows. */
    private fun start(email: String): ContentFragment {
        token = register(backend.stub, email)
        call(backend.stub, token, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
        call(backend.stub, token, "PATCH", "cart", """{"items":[{"productId":1004,"amount":1,"actionType":"add"}]}""")
        listOf(1001, 1008).forEach { call(backend.stub, token, "POST", "user/favourites", """{"product":{"id":$it}}""") }
        signIn(backend.stub, token)
        val activity = launch()
        return until {
            activity.supportFragmentManager.findFragmentById(R.id.mainNavigationFragment)!!
                .childFragmentManager.fragments.filterIsInstance<ContentFragment>().firstOrNull()?.takeIf { it.binding != null }
        }
    }

    /** The value [read] gives once the main looper has run (its clock moving on) far enough, for at most 30 s. */
    private fun <T> until(read: () -> T?): T {
        var value: T? = null
        waitUntil(30) { value = read(); value != null }
        return value ?: throw AssertionError("not shown in time")
    }

    /** The tab's screen [F], once the content's bottom navigation has opened it and it has a view. */
    private inline fun <reified F : Fragment> ContentFragment.tab(id: Int): F {
        until { binding!!.contentBottomNav.takeIf { it.isLaidOut } }
        tap(binding!!.contentBottomNav.findViewById<View>(id)!!)
        return until { childFragmentManager.findFragmentById(R.id.contentMainNavigationFragment)!!.childFragmentManager.fragments.filterIsInstance<F>().firstOrNull()?.takeIf { it.view != null } }
    }

    /** The texts of the rows that [list] lays out. */
    private fun rows(list: RecyclerView): List<List<String>> = (0 until list.childCount).map { texts(list.getChildAt(it)) }

    private fun serverCart(): Map<Long, Int> =
        call(backend.stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() }

    /**
     * Jobs 105, 37 and 36: the favourites tab's row of a favourite with its price; a search's row adds
     * its product, and the next best products show in their row.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun favouritesAndSearchShowProductRowsThatAdd() {
        val content = start("rows@example.com")

        val favourites = content.tab<FavoriteFragment>(R.id.favorite)
        val bananas = until { laidOutVisible(favourites.requireView()); rows(favourites.binding.recyclerFavoriteItems).firstOrNull { "Bananas" in it } }
        assertTrue(bananas.toString(), bananas.any { it.startsWith("6.49") && "RON" in it })

        val search = content.tab<SearchFragment>(R.id.search)
        search.binding!!.searchInput.setText("milk")
        search.binding!!.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = until { search.childFragmentManager.fragments.filterIsInstance<SearchProductTabFragment>().singleOrNull()?.binding?.searchRecycler as RecyclerView? }
        val hits = { laidOutVisible(search.requireView()); (0 until results.childCount).map(results::getChildAt) }
        val milk = until { hits().firstOrNull { "Whole milk 3.5%" in texts(it) } }
        // a user reads the hit's price in its row (a letter measures 1 px wide here, so the row is checked, not its text)
        assertEquals(null, unreachable(milk.requireViewById(R.id.primaryPriceWrapper)))
        milk.requireViewById<View>(R.id.prodAddToCart).performClick()
        until { serverCart().takeIf { 1006L in it } }
        // the add offers the next best product, semi-skimmed milk, with its price in a row below the hit
        until { hits().firstNotNullOfOrNull { (results.getChildViewHolder(it) as? UpsellListViewHolder)?.binding?.recycler?.let { texts(it) } }?.takeIf { "5.77 RON/l" in it } }
        assertEquals(mapOf(1004L to 1, 1006L to 1), serverCart())
    }

    /** Job 21: the homepage's "Price hits" slider shows the products on sale, with their prices, on the start. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theStartsPriceHitsSliderShowsItsProducts() {
        val content = start("slider@example.com")

        val homepage = until { content.childFragmentManager.findFragmentById(R.id.contentMainNavigationFragment)!!.childFragmentManager.primaryNavigationFragment as? HomepageFragment }
        // read as the window lays the homepage out: a layout of its own would bind the slider's row
        // again, and its product come again after the product flow's delay
        // (the trade banners below it name the same product, with its discount, before the slider's row has its price)
        val shown = until { texts(homepage.binding.homepageContent).takeIf { "Red apples" in it && it.any { text -> text.endsWith("RON") } } }
        assertTrue(shown.toString(), "Price hits" in shown && shown.any { it.endsWith("RON") })
        // a user reads the card's name, size and price and reaches its "Add to cart"
        val card = shownViews(homepage.binding.homepageContent).filterIsInstance<ProductView>().first { "Red apples" in texts(it) }
        for (word in listOf("Red apples", "1 kg", "Add to cart")) {
            assertEquals(word, null, unreachable(shownViews(card).first { it is TextView && it.text.toString() == word }))
        }
        // and reads its price in its row (the price alone, a letter a pixel here, is narrower than 24dp)
        val price = shownViews(card).first { it is TextView && it.text.endsWith("RON") }
        assertEquals(null, unreachable(price.parent as View))
    }
}
