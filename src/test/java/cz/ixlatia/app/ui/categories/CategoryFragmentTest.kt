package cz.ixlatia.app.ui.categories

import android.os.Looper
import android.view.View
import android.widget.TextView
import cz.ixlatia.app.ui.sort.SortBottomSheetDialog
import cz.ixlatia.domain.model.Sort
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.category.CategoryListItem
import backend.BackendRule
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph
import testing.laidOutVisible
import com.google.android.material.chip.Chip
import cz.ixlatia.app.ui.filter.FilterCategoryBottomSheetDialog
import testing.texts
import testing.waitFor
import testing.waitUntil
import testing.tap
import testing.reachableText
import testing.shownViews
import testing.unreachable
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import app.category.getLabelResId
import backend.appRetrofit
import backend.call
import backend.register
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Browsing a category's products (job 28): the category screen, opened as the content graph's
 * `category` destination with its view model from the app's Koin definitions, loads the category
 * from the backend stand-in, shows its name and draws its rows.
 */
@RunWith(RobolectricTestRunner::class)
class CategoryFragmentTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun showsTheCategoryNameAndItsProducts() {
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        var products = emptyList<Long>()
        var shown = emptyList<String>()
        val deadline = System.currentTimeMillis() + 15_000
        while (!shown.contains("3 products") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val content = screen.categoryViewModel.uiStateFlow.value.content
            if (content is Resource.Success) products = content.data.orEmpty().filterIsInstance<CategoryListItem.ProductListItem>().map { it.id }
            screen.requireView().run {
                measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
                layout(0, 0, 360, 4000)
            }
            shown = texts(screen.binding!!.list)
        }
        assertEquals("Fruit", screen.binding!!.toolbar.title.toString())
        assertEquals(setOf(1001L, 1002L, 1003L), products.toSet())
        // the list draws its rows: the filter row with the category's product count
        assertTrue(shown.toString(), shown.contains("3 products"))
    }

    /** Browsing sales (job 29): the same screen with the type `sales` shows the sales banners and message box. */
    @Test
    fun salesShowTheirBannersAndMessageBox() {
        val items = loadedItems(open(bundleOf("type" to "sales")))
        assertTrue(items.toString(), items.any { it is CategoryListItem.PromotionBanners })
        assertTrue(items.toString(), items.any { it is CategoryListItem.Messagebox })
    }

    /**
     * Browsing last-minute offers (job 30): the same screen with the type `last-minute` leads with
     * its header, whose points the stand-in's last-minute header component gives (one product has
     * its last pieces: the goat cheese).
     */
    @Test
    fun lastMinuteOffersShowTheirHeader() {
        val screen = open(bundleOf("type" to "last-minute"))
        val items = loadedItems(screen)
        assertTrue(items.toString(), items.any { it is CategoryListItem.LastMinuteHeader })
        assertEquals("1 last-minute products", waitFor { laidOutVisible(screen.binding!!.list).texts().firstOrNull { it.endsWith("last-minute products") } })
    }

    /**
     * A category-message dialog (job 34): a category sold by another seller opens with the
     * seller's message; its link opens the web screen at the link's address.
     */
    @Test
    fun theSellersMessageLeadsToItsLink() {
        val screen = open(bundleOf("categoryId" to 300203L, "type" to "normal"))
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing } }
        val message = dialog.findViewById<TextView>(android.R.id.message)!!
        assertTrue(message.text.toString(), message.text.startsWith("Cheese here is sold by Alpine dairy"))
        val text = message.text as android.text.Spanned
        text.getSpans(0, text.length, android.text.style.ClickableSpan::class.java).single().onClick(message)
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(screen)
        assertEquals(R.id.web, waitFor { nav.currentDestination?.id?.takeIf { it == R.id.web } })
        assertEquals("https://alpine.example/terms", nav.currentBackStackEntry?.arguments?.getString("url"))
    }

    /**
     * Filtering a category's products (job 31): on a phone-sized window, the filter chip opens the
     * category's filter sheet with the stand-in's filters; "In stock", tapped and shown, narrows
     * Fruit to the products in stock (the green apples are out), and the sheet's clear shows all
     * of them again.
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theFilterSheetNarrowsTheCategorysProductsAndItsClearShowsThemAll() {
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        val products = { (screen.categoryViewModel.uiStateFlow.value.content.data.orEmpty()).filterIsInstance<CategoryListItem.ProductListItem>().map { it.id }.toSet() }
        waitUntil { products().size == 3 }
        tap(shown { shownViews(screen.requireView()).filterIsInstance<Chip>().firstOrNull { it.text == "Filter" } })
        val sheet = shown { screen.parentFragmentManager.fragments.filterIsInstance<FilterCategoryBottomSheetDialog>().singleOrNull()?.view }

        tap(shown { shownViews(sheet).filterIsInstance<Chip>().firstOrNull { it.text == "In stock" } })
        val show = screen.resources.getQuantityString(R.plurals.filter_show_number_products, 2, 2)
        waitUntil { sheet.findViewById<TextView>(R.id.confirm)?.text == show }
        tap(control(sheet, R.id.confirm, show))
        assertEquals(setOf(1001L, 1002L), shown { products().takeIf { it == setOf(1001L, 1002L) } })

        tap(control(sheet, R.id.clear, screen.getString(R.string.chef_filter_clear)))
        assertEquals(setOf(1001L, 1002L, 1003L), shown { products().takeIf { it.size == 3 } })
    }

    /**
     * Browsing a category's products (job 28): each product row shows its product's name and
     * price, and a row's add button puts its product into the customer's cart at the stand-in.
     */
    @Test
    fun theProductRowsShowTheirProductsAndAddToTheCart() {
        val token = signInWithCart("rows@example.com")
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        val names = listOf("Bananas", "Red apples", "Green apples")
        awaitList(screen) { rowNames(screen) == names }

        val bananas = productRows(screen).single { "Bananas" in texts(it) }
        assertTrue(texts(bananas).toString(), texts(bananas).any { it.startsWith("6.49") && "RON" in it })
        assertEquals(names, rowNames(screen))
        bananas.requireViewById<View>(R.id.prodAddToCart).performClick()

        val deadline = System.currentTimeMillis() + 15_000
        while (serverCart(token) != mapOf(1001L to 1) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        assertEquals(mapOf(1001L to 1), serverCart(token))
    }

    /**
     * Sorting a category's products (job 32): on a phone-sized window, the filter row's sort chip,
     * on the category as the content graph hosts it, opens the sort sheet with the category's
     * sorts; the price order, tapped and applied, reorders the product rows (red apples on sale,
     * green apples, bananas).
     */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theSortChipsPickedOrderReordersTheRows() {
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        waitUntil { shownNames(screen) == listOf("Bananas", "Red apples", "Green apples") }
        val sheet = openSort(screen)

        tap(shown { reachableText(sheet, screen.getString(R.string.sort_price_asc)) })
        tap(control(sheet, R.id.confirm, screen.getString(R.string.sort_apply)))

        val sorted = listOf("Red apples", "Green apples", "Bananas")
        waitUntil { shownNames(screen) == sorted }
        assertEquals(sorted, shownNames(screen))
    }

    /** Sorting (job 32): the sort sheet's cancel closes it, and the rows keep their order. */
    @Test
    @Config(qualifiers = "w1080dp-h1920dp")
    fun theSortSheetsCancelKeepsTheOrder() {
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        val names = listOf("Bananas", "Red apples", "Green apples")
        waitUntil { shownNames(screen) == names }
        val sheet = openSort(screen)

        tap(shown { reachableText(sheet, screen.getString(R.string.sort_price_asc)) })
        tap(control(sheet, R.id.clear, screen.getString(R.string.bt_cancel)))

        waitUntil { screen.parentFragmentManager.fragments.none { it is SortBottomSheetDialog } }
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        assertTrue(screen.parentFragmentManager.fragments.none { it is SortBottomSheetDialog })
        assertEquals(names, shownNames(screen))
    }

    /** The sort sheet, opened with a tap on the filter row's sort chip; its view. */
    private fun openSort(screen: CategoryFragment): View {
        val sortChip = screen.getString(Sort.RECOMMENDED.getLabelResId())
        tap(shown { shownViews(screen.binding!!.list).filterIsInstance<Chip>().firstOrNull { it.text.toString() == sortChip } })
        return shown { screen.parentFragmentManager.fragments.filterIsInstance<SortBottomSheetDialog>().singleOrNull()?.view }
    }

    /** The product names that the rows show on the window as it lays itself out, in the screen's order. */
    private fun shownNames(screen: CategoryFragment): List<String> {
        val list = screen.binding!!.list
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { it.isShown && list.getChildViewHolder(it) is cz.ixlatia.app.ui.categories.viewholder.ProductViewHolder }
            .sortedWith(compareBy({ it.top }, { it.left }))
            .mapNotNull { row -> texts(row).firstOrNull { it in setOf("Bananas", "Red apples", "Green apples") } }
    }

    /** The value of [get] once the window, laid out on the looper's clock, gives one. */
    private fun <T> shown(get: () -> T?): T {
        waitUntil { get() != null }
        return get() ?: throw AssertionError("not shown in time")
    }

    /** The control [id] of [sheet] as a user finds it, by its [word]; why they can't, if they can't. */
    private fun control(sheet: View, id: Int, word: String): View =
        reachableText(sheet, word) ?: throw AssertionError("no \"$word\" to tap: " + unreachable(sheet.findViewById<View>(id)!!))

    /** The list's product rows, laid out, in the order the screen shows them. */
    private fun productRows(screen: CategoryFragment): List<View> {
        val list = screen.binding!!.list
        laidOutVisible(list)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildViewHolder(it) is cz.ixlatia.app.ui.categories.viewholder.ProductViewHolder }
            .sortedWith(compareBy({ it.top }, { it.left }))
    }

    /** The product names the rows show, in the screen's order. */
    private fun rowNames(screen: CategoryFragment): List<String> =
        productRows(screen).mapNotNull { row -> texts(row).firstOrNull { it in setOf("Bananas", "Red apples", "Green apples") } }

    /** Lets the main looper's clock run (the product rows load after a delay on it) until [until] holds, for at most 15 s. */
    private fun awaitList(screen: CategoryFragment, until: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!until() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            laidOutVisible(screen.requireView())
        }
    }

    /** A customer signed in with their token, and the cart as the start's sync leaves it; returns the token. */
    private fun signInWithCart(email: String): String {
        val token = register(backend.stub, email)
        GlobalContext.get().get<AuthManager>().tokenStore.saveToken(token, Date(System.currentTimeMillis() + 3_600_000))
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(backend.stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        return token
    }

    private fun serverCart(token: String): Map<Long, Int> =
        call(backend.stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() }

    /** The screen's rows once its view model has loaded them. */
    private fun loadedItems(screen: CategoryFragment): List<CategoryListItem> {
        val deadline = System.currentTimeMillis() + 10_000
        var content = screen.categoryViewModel.uiStateFlow.value.content
        while ((content !is Resource.Success || content.data.isNullOrEmpty()) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            content = screen.categoryViewModel.uiStateFlow.value.content
        }
        return content.data.orEmpty()
    }

    private fun open(arguments: android.os.Bundle): CategoryFragment {
        AnalyticsTracker.screenMapper = ScreenResolver { ScreenId.Unknown }
        // the API config, as the splash loads it, and the active bundles, as the homepage fetches them
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        GlobalContext.get().get<ProductRepository>().fetchActiveBundles()
        // the content graph in its container, as the launcher hosts it (the sort chip navigates there)
        val host = hostGraph(R.id.category, arguments, graphId = R.navigation.content_navigation_nav_graph, containerId = R.id.contentMainNavigationFragment)
        return host.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
    }
}
