package cz.ixlatia.app.ui.product

import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendStub
import backend.register
import backend.appRetrofit
import backend.call
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.ui.quantity.ProductQuantityBottomSheetDialog
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import com.sezamo.app.R
import androidx.recyclerview.widget.RecyclerView
import androidx.navigation.fragment.findNavController
import chef.recipe.list.RecipeListAdapter
import cz.ixlatia.app.auth.AuthTokenStorage
import cz.ixlatia.app.document_viewer.ui.DocumentViewerFragment
import cz.ixlatia.app.ui.components.IngredientNameTextView
import cz.ixlatia.app.ui.product.adapters.tabs.productInfo.ProductInfoAdapter
import cz.ixlatia.app.user.UserRepository2
import cz.ixlatia.app.vm.product.ProductDetailListItem
import cz.ixlatia.app.vm.product.RecipeOfProductItem
import app.checkout.model.UserEntity
import cz.ixlatia.domain.model.Ingredient
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.texts
import testing.waitFor
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The product detail, opened at its root-graph destination with a product id, loads the product
 * from the backend stand-in through the app's Koin definitions, and its heart and watchdog
 * buttons change what the stand-in keeps for the signed-in customer.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class ProductDetailFragmentTest {

    private val stub = BackendStub.start(0)

    @After
    fun stop() {
        stub.stop()
        System.clearProperty("sezamo.api.url")
    }

    /**
     * Set by open; tests read it only after calling open.
     */
    private lateinit var token: String

    /** Opens the product's detail for a signed-in customer whose cart holds [cart] (product to pieces), as the start's sync leaves it. */
    private fun open(productId: Long, plain: List<Int> = emptyList(), cart: Map<Long, Int> = emptyMap()): ProductDetailFragment {
        System.setProperty("sezamo.api.url", stub.url())
        token = register(stub, "product$productId@example.com")
        // The token is stored with an expiry one hour ahead (3,600,000 ms).
        AuthTokenStorage(ApplicationProvider.getApplicationContext())
            .saveToken(token, Date(System.currentTimeMillis() + 3_600_000L))
        if (cart.isNotEmpty()) {
            call(stub, token, "PATCH", "cart", """{"items":[${cart.entries.joinToString { (id, n) -> """{"productId":$id,"amount":$n,"actionType":"add"}""" }}]}""")
            (GlobalContext.get().get<CartManager>() as CartManagerImpl)
                .setCart(toCartV2(appRetrofit(stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        }
        // the customer's row, as a login stores it (their favourites refer to it)
        GlobalContext.get().get<UserRepository2>().database.saveUser(UserEntity(id = productId, name = "Test", email = "product$productId@example.com"))
            .subscribeOn(Schedulers.io()).blockingAwait(5, TimeUnit.SECONDS)
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // the API config, as the splash loads it, and the active bundles, as the homepage fetches them
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        // The graph starts at the product detail with productId as its argument; the destinations
        // in plain get plain fragments.
        val host = hostGraph(R.id.productDetail, bundleOf("productId" to productId), plain)
        return host.childFragmentManager.primaryNavigationFragment as ProductDetailFragment
    }

    /** Lets the main looper run until the screen's texts satisfy the condition, or 10 s pass. */
    private fun ProductDetailFragment.waitFor(condition: (List<String>) -> Boolean): List<String> {
        // Kept across passes so that a timeout returns the last texts read instead of failing; the
        // caller's assertion then reports them.
        var texts = emptyList<String>()
        val deadline = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < deadline) {
            // Sleeping before idling gives background work a chance to post its results before the
            // looper runs.
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            requireView().run {
                // An exact 1080 by 1920 layout on each pass lets recycler views create their rows,
                // so their texts are among those read.
                measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                layout(0, 0, 1080, 1920)
            }
            texts = texts(requireView())
            if (condition(texts)) break
        }
        return texts
    }

    @Test
    fun showsTheProductsNameAmountAndPrice() {
        val fragment = open(1001)
        val texts = fragment.waitFor { "Bananas" in it }

        assertEquals("Bananas", fragment.binding.productDetailCollapsingInclude.prodDetailTitle.text.toString())
        assertTrue(texts.toString(), "1 kg" in texts)
        // The price is checked loosely: any single text that holds both 6 and 49 passes.
        assertTrue(texts.toString(), texts.any { "6" in it && "49" in it })
        // the shopping-list button carries the text its code sets (none), not the cart's label
        assertEquals("", fragment.binding.productDetailCollapsingInclude.prodDetailShoppingListButton.text.toString())
    }

    /**
     * Jobs 48, 50: with 2 goat cheeses in the cart, the detail's button shows the 2; picking 5 in
     * the quantity sheet it opens sets the cart to 5 pieces, at the stand-in too.
     */
    @Test
    fun theQuantitySheetSetsTheAmountPicked() {
        val fragment = open(1008, cart = mapOf(1008L to 2))
        val count = fragment.binding.productDetailCollapsingInclude.cartButtons.pieceCount
        // The button shows the 2 only once the cart set in open reaches the screen.
        fragment.waitFor { count.text.toString() == "2" }
        assertEquals("2", count.text.toString())

        count.performClick()
        // This is testing.waitFor, since the extension needs a fragment receiver; it waits until
        // the sheet is in the parent manager and has a view.
        val sheet = waitFor { fragment.parentFragmentManager.fragments.filterIsInstance<ProductQuantityBottomSheetDialog>().firstOrNull()?.takeIf { it.view != null } }
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.list)!!
        // The AT_MOST height lets the list measure its rows within 1920 px before they are laid
        // out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // The fifth row, at index 4, is the one the test expects to mean 5 pieces.
        list.getChildAt(4).performClick()

        val amount = { call(stub, token, "GET", "cart").path("items").firstOrNull { it.path("productId").asLong() == 1008L }?.path("amount")?.asInt() }
        fragment.waitFor { amount() == 5 }
        assertEquals(5, amount())
    }

    @Test
    fun theInformationTabHoldsTheDescriptionAndCompositionBesideTheRelatedTab() {
        val fragment = open(1001)
        // More than one page means the tabs' content has loaded.
        fragment.waitFor { fragment.imagePagerAdapter.currentList.size > 1 }

        val tabs = fragment.binding.prodDetailPagerTabStrip
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals(fragment.getString(R.string.product_detail_tab_info), tabs.getTabAt(0)?.text)
        assertEquals(fragment.getString(R.string.product_detail_tab_related), tabs.getTabAt(1)?.text)
        // The first page is the information tab, matching the tab title checked above.
        val info = fragment.imagePagerAdapter.currentList[0].items
        assertTrue(info.toString(), info.any { it is ProductDetailListItem.DescriptionNormalItem && it.data!!.startsWith("Bananas by ") })
        assertTrue(info.toString(), ProductDetailListItem.TitleItem(R.string.product_detail_composition_title_ingredients) in info)
        assertTrue(info.toString(), info.any { it is ProductDetailListItem.IngredientsWebItem && it.data == "Bananas" })
    }

    @Test
    fun theHeartMakesTheProductAFavourite() {
        val fragment = open(1001)
        fragment.waitFor { "Bananas" in it }
        val heart = fragment.binding.productDetailImageCollapsingInclude.prodDetailFavoriteToggle
        // createdFromResId names the resource a drawable came from; the border heart is the
        // not-yet-favourite state.
        assertEquals(R.drawable.ic_menu_favorite_border_24dp, shadowOf(heart.drawable).createdFromResId)

        heart.performClick()
        // The wait is on the view model's state, not the drawable, so the assertion below checks
        // that the view follows the state.
        fragment.waitFor { fragment.viewModel.state.value.product?.favorite == true }

        assertEquals(R.drawable.ic_menu_favorite_24dp, shadowOf(heart.drawable).createdFromResId)
    }

    @Test
    fun anOutOfStockProductCanBeWatched() {
        val fragment = open(1003)
        val notify = fragment.getString(R.string.product_detail_watchdog_notify)
        val cancel = fragment.getString(R.string.product_detail_watchdog_cancel)
        // The notify label appears once product 1003 has loaded as out of stock.
        fragment.waitFor { notify in it }
        val watchdog = fragment.binding.productDetailCollapsingInclude.prodDetailWatchdogButton
        assertEquals(View.VISIBLE, watchdog.visibility)

        watchdog.performClick()
        // The cancel label replacing it shows that the watch took effect.
        val texts = fragment.waitFor { cancel in it }

        assertTrue(texts.toString(), cancel in texts)
    }

    @Test
    fun theLeafletOpensInTheDocumentViewer() { // job 45
        val fragment = open(1009)
        // Waits until the first page's items include the pharmacy info, the item that carries the
        // leaflet row.
        fragment.waitFor { fragment.imagePagerAdapter.currentList.firstOrNull()?.items.orEmpty().any { it is ProductDetailListItem.PharmacyInfoItem } }
        // the leaflet's row as the info list binds it (the pager's page isn't laid out in the test host)
        val info = allViews(fragment.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is ProductInfoAdapter }
        val adapter = info.adapter as ProductInfoAdapter
        val position = adapter.currentList.indexOfFirst { it is ProductDetailListItem.PharmacyInfoItem }
        // A holder made and bound by hand gives the leaflet row real views to click without the
        // pager's page being laid out.
        val row = adapter.createViewHolder(info, adapter.getItemViewType(position)).also { adapter.bindViewHolder(it, position) }

        row.itemView.findViewById<View>(R.id.downloadLeaflet)!!.performClick()
        // The viewer is expected as the primary fragment of the manager that holds the product
        // detail.
        val host = fragment.parentFragmentManager
        val viewer = waitFor { (host.primaryNavigationFragment as? DocumentViewerFragment)?.takeIf { it.view != null } }
        // the stand-in's leaflet, downloaded to the cache under the name its address gives
        val leaflet = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "documents/leaflet-1009.pdf")
        // The file must exist and be non-empty before its content is read below.
        waitFor { leaflet.takeIf { it.exists() && it.length() > 0 } }
        waitFor { viewer.requireView().findViewById<View>(R.id.loadingIndicator)!!.takeIf { it.visibility == View.GONE } }

        assertEquals("Storage leaflet", viewer.requireView().findViewById<com.google.android.material.appbar.MaterialToolbar>(R.id.toolbar)!!.title.toString())
        // ISO-8859-1 maps every byte to one character, so the binary PDF reads without decoding
        // errors and both the header and the title string can be searched.
        assertTrue(leaflet.readText(Charsets.ISO_8859_1).let { it.startsWith("%PDF") && "(Storage leaflet)" in it })
        assertEquals(View.GONE, viewer.requireView().findViewById<View>(R.id.loadingIndicator)!!.visibility)
        assertEquals(View.VISIBLE, viewer.requireView().findViewById<View>(R.id.pdfViewPager)!!.visibility)
    }

    @Test
    fun anIngredientRowShowsItsNameAndItsShare() {
        val fragment = open(1001)
        // Waits for the pages of all three tabs before the info list is looked up.
        fragment.waitFor { fragment.imagePagerAdapter.currentList.size > 2 }
        val info = allViews(fragment.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is ProductInfoAdapter }
        val adapter = info.adapter as ProductInfoAdapter
        // a composition listed item by item, as the info tab lists it (the stand-in gives a plain one)
        adapter.submitList(listOf(ProductDetailListItem.IngredientItem(0, Ingredient.Type.None, "Milk", 0, "12 %", null)))
        // submitList may apply the new list asynchronously, so the test waits until the adapter
        // holds the ingredient item.
        fragment.waitFor { adapter.currentList.firstOrNull() is ProductDetailListItem.IngredientItem }
        val row = adapter.createViewHolder(info, adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }

        // The name is read from the custom view's ingredientName property, not from its drawn
        // text.
        assertEquals("Milk", row.itemView.findViewById<IngredientNameTextView>(R.id.ingredientName)!!.ingredientName.toString())
        assertEquals("12 %", row.itemView.findViewById<android.widget.TextView>(R.id.ingredientValue)!!.text.toString())
    }

    @Test
    fun theRecipesTabOpensARecipeThatUsesTheProduct() { // job 49
        // The recipe's detail is a plain fragment here: the real one (tested on its own) went on
        // loading and drawing after this test, into the next test of this class.
        val fragment = open(1001, plain = listOf(R.id.chefRecipeDetail))
        fragment.waitFor { fragment.imagePagerAdapter.currentList.size > 2 }

        val tabs = fragment.binding.prodDetailPagerTabStrip
        // The third tab, at index 2, must be the recipes tab.
        assertEquals(fragment.getString(R.string.product_detail_tab_recipes), tabs.getTabAt(2)?.text)
        val recipes = fragment.imagePagerAdapter.currentList[2].items.filterIsInstance<RecipeOfProductItem>()
        assertEquals(listOf("Banana milkshake"), recipes.map { it.recipe.name })

        tabs.getTabAt(2)!!.select()
        // Selecting the tab builds its page; waiting for a RecipeListAdapter shows that the grid
        // exists.
        fragment.waitFor { allViews(fragment.requireView()).any { (it as? RecyclerView)?.adapter is RecipeListAdapter } }
        val grid = allViews(fragment.requireView()).filterIsInstance<RecyclerView>().first { it.adapter is RecipeListAdapter }
        // View type 0 at position 0 gives the first recipe's card, bound by hand.
        val card = grid.adapter!!.createViewHolder(grid, 0).also { grid.adapter!!.bindViewHolder(it, 0) }
        card.itemView.findViewById<View>(R.id.cardPhoto)!!.performClick()
        // Idling runs the navigation that the click starts.
        shadowOf(Looper.getMainLooper()).idle()

        // the chef's wrapper hands the recipe on to its detail
        val navController = fragment.findNavController()
        assertEquals(R.id.chefRecipeDetail, navController.currentDestination!!.id)
        assertEquals(502L, navController.currentBackStackEntry!!.arguments!!.getLong("recipeId"))
    }

    /**
     * Depth first, each parent before its children; a plain view gives a list of itself alone.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
}
