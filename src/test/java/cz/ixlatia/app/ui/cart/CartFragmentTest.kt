package cz.ixlatia.app.ui.cart

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import testing.hostGraph
import testing.laidOutVisible
import testing.texts
import testing.waitFor
import androidx.navigation.fragment.NavHostFragment
import cz.ixlatia.app.ui.SuccessBottomSheet
import cz.ixlatia.app.ui.shoppinglists.addtolist.CreateFromCartBundleKey
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.ui.cart.adapter.UpsellProductViewHolder
import java.time.Duration
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import cz.ixlatia.app.ui.product.ProductDetailFragment
import cz.ixlatia.app.ui.product.ProductSection
import cz.ixlatia.app.vm.product.SimilarProductItem
import org.robolectric.annotation.Config
import testing.shownViews
import testing.tap
import testing.waitUntil
import testing.launch
import testing.shown
import testing.signedIn

/**
 * The cart screen, opened as the content graph's cart tab with the app's own Koin and view model,
 * the customer signed in (their token stored as the login stores it), against the backend stand-in:
 * it shows the cart (job 51), adds a piece (job 50) and lists an unavailable product apart, with
 * its remove and Similar products buttons (job 52). From the launcher, its "−" and remove image
 * show their result on the screen (jobs 50, 51).
 */
@RunWith(RobolectricTestRunner::class)
class CartFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    private lateinit var token: String

    private fun openCart(email: String, vararg items: Pair<Long, Int>, plain: List<Int> = emptyList()): CartFragment {
        token = register(backend.stub, email)
        val lines = items.joinToString { (id, amount) -> """{"productId":$id,"amount":$amount,"actionType":"add"}""" }
        call(backend.stub, token, "PATCH", "cart", """{"items":[$lines]}""")
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
        // the cart as the start's sync leaves it: the server's cart in the cart manager
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(backend.stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // the API config, as the splash loads it, and the active bundles, as the homepage fetches them
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        val host = hostGraph(R.id.cartSummary, graphId = R.navigation.content_navigation_nav_graph, plain = plain)
        return host.childFragmentManager.fragments.filterIsInstance<CartFragment>().single()
    }

    private fun serverCart(): Map<Long, Int> =
        call(backend.stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() }

    /** The visible views of the screen, laid out, once [until] holds for them (or after 30 s). */
    private fun await(screen: CartFragment, until: (List<View>) -> Boolean): List<View> {
        var shown = emptyList<View>()
        val deadline = System.currentTimeMillis() + 30_000
        while (!until(shown) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            // the product rows (upsell) start after a short delay on the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            shown = laidOutVisible(screen.requireView())
        }
        return shown
    }


    /** Lets the app run until [condition] holds, for at most the [seconds] a user looks for a tap's result on the screen. */
    private fun shortly(seconds: Int = 8, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        waitUntil { condition() || System.currentTimeMillis() > end }
    }

    /** The product row (list_item_cart_product) that names [name]. */
    private fun List<View>.row(name: String): View? = firstOrNull { it.id == R.id.productName && (it as TextView).text.contains(name) }?.parent as View?

    @Test
    fun showsTheCartsProductsAndTotal() {
        val screen = openCart("cart@example.com", 1001L to 2, 1005L to 1)

        val texts = await(screen) { views -> views.texts().any { it.startsWith("Cucumber") } }.texts()
        assertTrue(texts.toString(), texts.any { it.startsWith("Bananas") } && texts.any { it.startsWith("Cucumber") })
        assertTrue(texts.toString(), "2" in texts && "12.98 RON" in texts && "26.46 RON" in texts)
    }

    @Test
    fun addingAPieceReachesTheServerAndTheRow() {
        val screen = openCart("more@example.com", 1001L to 2)
        val row = await(screen) { it.row("Bananas") != null }.row("Bananas")!!

        row.findViewById<View>(R.id.addPiece)!!.performClick()

        await(screen) { serverCart() == mapOf(1001L to 3) }
        assertEquals(mapOf(1001L to 3), serverCart())
    }

    @Test
    fun anUnavailableProductIsListedApartAndCanBeRemoved() {
        // green apples (1003) are out of stock
        val screen = openCart("gone@example.com", 1001L to 1, 1003L to 1)
        val row = await(screen) { it.row("Green apples") != null && it.row("Bananas") != null }.row("Green apples")!!
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.removeAll)!!.visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.addPiece)!!.visibility)

        row.findViewById<View>(R.id.removeAll)!!.performClick()

        await(screen) { it.row("Green apples") == null && serverCart() == mapOf(1001L to 1) }
        assertEquals(mapOf(1001L to 1), serverCart())
    }

    /**
     * Jobs 50, 51: from the launcher, signed in, on a phone-sized screen, the Cart tab shows the
     * customer's products; a row's "−" takes a piece away and its count drops, and the other row's
     * remove image takes that product out and its row leaves, at the server too, on the cart screen.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theCartsMinusAndRemoveShowTheirResultFromTheLauncher() {
        token = signedIn(backend.stub, "out@example.com", 51) {
            call(backend.stub, it, "POST", "dest/delivery-point/set", """{"deliveryPointId":71}""")
            call(backend.stub, it, "PATCH", "cart", """{"items":[{"productId":1004,"amount":2,"actionType":"add"},{"productId":1008,"amount":1,"actionType":"add"}]}""")
        }
        val activity = launch()
        val window = activity.window.decorView
        val row = { name: String -> shownViews(window).firstOrNull { it.id == R.id.productName && (it as TextView).text.startsWith(name) }?.parent as View? }
        val count = { name: String -> row(name)?.findViewById<TextView>(R.id.pieceCount)?.text?.toString() }
        waitUntil { window.findViewById<View>(R.id.contentBottomNav)?.isLaidOut == true }
        tap(window.findViewById<View>(R.id.contentBottomNav)!!.findViewById<View>(R.id.cartSummary)!!)
        waitUntil { count("Cherry tomatoes") == "2" && row("Goat cheese") != null }

        tap(row("Cherry tomatoes")!!.findViewById<View>(R.id.removePiece)!!)
        shortly { serverCart() == mapOf(1004L to 1, 1008L to 1) && count("Cherry tomatoes") == "1" }
        assertEquals(mapOf(1004L to 1, 1008L to 1), serverCart())
        assertEquals("1", count("Cherry tomatoes"))

        tap(row("Goat cheese")!!.findViewById<View>(R.id.productRemove)!!)
        shortly { serverCart() == mapOf(1004L to 1) && row("Goat cheese") == null }
        assertEquals(mapOf(1004L to 1), serverCart())
        assertEquals(null, row("Goat cheese"))
        assertTrue(activity.shown<CartFragment>() != null && count("Cherry tomatoes") == "1")
    }

    /** Job 50: the row's minus takes one piece away, at the server too. */
    @Test
    fun removingAPieceReachesTheServer() {
        val screen = openCart("less@example.com", 1008L to 2)
        val row = await(screen) { it.row("Goat cheese") != null }.row("Goat cheese")!!

        row.findViewById<View>(R.id.removePiece)!!.performClick()

        await(screen) { serverCart() == mapOf(1008L to 1) }
        assertEquals(mapOf(1008L to 1), serverCart())
    }

    /**
     * Job 52: a product asked in more pieces than the shop has (milk, 15 of 12) is listed apart with
     * Keep; checkout says why it can't go on, Keep keeps the 12 the shop has (cart-review/keep), and
     * checkout then goes on to the order review.
     */
    @Test
    fun keepsWhatTheShopHasOfALimitedProduct() {
        val screen = openCart("keep@example.com", 1007L to 15, plain = listOf(R.id.orderReview))
        val row = await(screen) { it.row("Semi-skimmed milk") != null }.row("Semi-skimmed milk")!!
        val keep = row.findViewById<TextView>(R.id.alternativeButton)!!
        assertEquals(screen.getString(R.string.cart_item_keep), keep.text.toString())
        val checkout = screen.requireView().findViewById<View>(R.id.checkoutButton)!!

        checkout.performClick()
        val refusal = waitFor { screen.requireView().rootView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text) }
        assertEquals("1 items are not available in that amount", refusal.text.toString())
        assertEquals(R.id.cartSummaryFragment, NavHostFragment.findNavController(screen).currentDestination?.id)

        keep.performClick()
        await(screen) { serverCart() == mapOf(1007L to 12) && it.any { view -> view.id == R.id.pieceCount && (view as TextView).text == "12" } }
        assertEquals(mapOf(1007L to 12), serverCart())
        checkout.performClick()
        assertEquals(R.id.orderReview, waitFor { NavHostFragment.findNavController(screen).currentDestination?.id?.takeIf { it == R.id.orderReview } })
    }

    /**
     * Job 52: an unavailable product's Similar products (green apples, out of stock) loads the
     * products like it and opens the product's detail, whose related tab lists them; back leads to
     * the cart again.
     */
    @Test
    fun similarProductsOpenTheProductWithThem() {
        val screen = openCart("similar@example.com", 1001L to 1, 1003L to 1)
        val row = await(screen) { it.row("Green apples") != null }.row("Green apples")!!
        val similar = row.findViewById<TextView>(R.id.alternativeButton)!!
        assertEquals(screen.getString(R.string.cart_item_similar_products), similar.text.toString())

        similar.performClick()

        val detail = waitFor { (screen.parentFragmentManager.primaryNavigationFragment as? ProductDetailFragment)?.takeIf { it.view != null } }
        assertEquals(1003L, detail.requireArguments().getLong("productId"))
        var related: List<Long> = emptyList()
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline && related.isEmpty()) {
            // the product's rows start after a short delay on the main looper
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            related = detail.imagePagerAdapter.currentList.filterIsInstance<ProductSection.RelatedProductsSection>()
                .flatMap { it.items }.filterIsInstance<SimilarProductItem>().map { it.productInfo.productId }
        }
        assertEquals(listOf(1001L, 1002L), related.sorted())

        // back from the detail, the cart shows its rows again
        detail.requireActivity().onBackPressedDispatcher.onBackPressed()
        assertTrue(await(screen) { screen.view != null && it.row("Green apples") != null }.row("Green apples") != null)
    }

    /**
     * The success sheet after saving the cart as a list (job 143): the create sheet's result shows
     * it over the cart; its button opens the favourites, where the lists are.
     */
    @Test
    fun theSavedListsSuccessSheetLeadsToTheLists() {
        val screen = openCart("saved@example.com", 1001L to 1)
        // what the create-from-cart sheet reports once the list is saved (job 109)
        screen.parentFragmentManager.setFragmentResult(CreateFromCartBundleKey().keyName(), CreateFromCartBundleKey().toBundle(true))
        val sheet = waitFor { screen.parentFragmentManager.fragments.filterIsInstance<SuccessBottomSheet>().firstOrNull { it.dialog?.isShowing == true } }
        assertTrue(testing.texts(sheet.requireView()).containsAll(listOf("Shopping list saved", "See lists")))

        sheet.requireView().findViewById<View>(R.id.actionButton)!!.performClick()

        assertEquals(R.id.favoriteFragment, waitFor { NavHostFragment.findNavController(screen).currentDestination?.id?.takeIf { it == R.id.favoriteFragment } })
    }

    /**
     * Job 54: the cart offers the stand-in's upsell ("add before you pay") above and below its
     * products, each with its price; adding one puts it into the cart at the stand-in.
     */
    @Test
    fun offersUpsellAboveAndBelowTheProducts() {
        val screen = openCart("upsell@example.com", 1001L to 1)
        val adds = { views: List<View> -> views.filter { it.id == R.id.prodAddToCart } }

        val shown = await(screen) { views -> views.texts().count { it == "Add before you pay" } == 2 && adds(views).isNotEmpty() }
        val texts = shown.texts()
        val product = texts.indexOfFirst { it.startsWith("Bananas") }
        assertTrue(texts.toString(), product > texts.indexOf("Add before you pay") && product < texts.lastIndexOf("Add before you pay"))
        val add = adds(shown).first()
        val card = generateSequence(add) { it.parent as? View }.first { (it.parent as? View)?.id == R.id.upsellRecycler }
        val upsell = ((card.parent as RecyclerView).getChildViewHolder(card) as UpsellProductViewHolder).productId()!!
        assertTrue(card.findViewById<TextView>(R.id.upsellProductPrice)!!.text.isNotBlank())

        add.performClick()

        await(screen) { serverCart() == mapOf(1001L to 1, upsell to 1) }
        assertEquals(mapOf(1001L to 1, upsell to 1), serverCart())
    }
}
