package cz.ixlatia.app.ui.search.fragment

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CompoundButton
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import backend.BackendRule
import backend.appRetrofit
import backend.call
import backend.register
import com.google.android.material.chip.Chip
import com.sezamo.app.R
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.auth.AuthManager
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import cz.ixlatia.app.ui.filter.CategorySearchBottomSheetDialog
import cz.ixlatia.app.ui.filter.FilterSearchBottomSheetDialog
import cz.ixlatia.app.ui.filter.SearchResultState
import cz.ixlatia.app.vm.filter.ProductSearchFilter
import cz.ixlatia.domain.model.FilterSelectedOption
import cz.ixlatia.domain.repository.ConfigRepository
import cz.ixlatia.domain.repository.ProductRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.items.SearchListItem
import testing.hostGraph
import testing.laidOutVisible
import testing.texts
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
            shown = laidOutVisible(screen.requireView())
        }
        return shown
    }


    private fun serverCart(): Map<Long, Int> =
        call(backend.stub, token, "GET", "cart").path("items").associate { it.path("productId").asLong() to it.path("amount").asInt() }

    /** The product ids that the list of the tab page [T] holds. */
    private inline fun <reified T : SearchChildFragment> SearchFragment.tabProducts(list: (T) -> List<SearchListItem>): List<Long> =
        childFragmentManager.fragments.filterIsInstance<T>().flatMap(list).filterIsInstance<SearchListItem.ProductItem>().map { it.productId }

    /**
     * Job 35: a phrase typed and sent with the keyboard's search key is searched at the backend
     * stand-in; the screen then shows a product tab and a category tab titled with their hits.
     */
    @Test
    fun aTypedPhraseShowsTheProductAndCategoryTabsWithTheirHits() {
        val screen = open("searcher@example.com")
        search(screen, "apples")
        val tabs = screen.requireView().requireViewById<TabLayout>(R.id.searchTabs)
        val titles = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() } }
        val expected = listOf("Products (2)", "Categories (1)")

        await(screen) { titles() == expected }

        assertEquals(expected, titles())
        assertEquals(View.VISIBLE, tabs.visibility)
    }

    /**
     * Job 36: the landing tab, shown before anything is typed, offers the recommended products
     * under their header, each row with its product's name and price; a phrase searched is then
     * listed among the recent searches when the landing shows again.
     */
    @Test
    fun theLandingTabOffersTheRecommendedProductsAndTheRecentSearches() {
        val screen = open("landing@example.com")
        val header = screen.getString(R.string.search_landing_recent_recommended)
        val landing = { screen.tabProducts<SearchLandingTabFragment> { it.adapter.currentList } }

        val texts = await(screen) { header in it.texts() && "Bananas" in it.texts() }.texts()

        assertTrue(texts.toString(), header in texts)
        // the backend's recommendation for a new customer: the catalogue, bananas first
        assertEquals(1001L, landing().first())
        assertTrue(texts.toString(), texts.any { it.startsWith("6.49") && "RON" in it })

        search(screen, "apples")
        await(screen) { screen.tabProducts<SearchProductTabFragment> { it.adapter.currentList }.isNotEmpty() }
        screen.binding!!.searchInput.setText("")
        val recent = { views: List<View> -> views.filterIsInstance<Chip>().map { it.text.toString() } }
        val shown = recent(await(screen) { "apples" in recent(it) })
        assertTrue(shown.toString(), "apples" in shown)
    }

    /**
     * Job 37: the product tab's rows show their hits' names and prices, and a row's add button puts
     * its product into the server's cart.
     */
    @Test
    fun theProductTabsRowsShowTheHitsAndAddOneToTheCart() {
        val screen = open("products@example.com")
        search(screen, "apples")
        val tab = { screen.childFragmentManager.fragments.filterIsInstance<SearchProductTabFragment>().singleOrNull() }
        val names = listOf("Red apples", "Green apples")
        await(screen) { tab()?.let { rowNames(it) } == names }

        assertEquals(names, rowNames(tab()!!))
        val apples = productRows(tab()!!).single { "Red apples" in texts(it) }
        assertTrue(texts(apples).toString(), texts(apples).any { "RON" in it })
        apples.requireViewById<View>(R.id.prodAddToCart).performClick()

        // the add also inserts the next best products row below the hit, which the screen lays out
        val deadline = System.currentTimeMillis() + 15_000
        while (serverCart() != mapOf(1002L to 1) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            laidOutVisible(screen.requireView())
        }
        assertEquals(mapOf(1002L to 1), serverCart())
    }

    /** The product tab's product rows, laid out, in the order the tab shows them. */
    private fun productRows(tab: SearchProductTabFragment): List<View> {
        val list = tab.binding!!.searchRecycler as RecyclerView
        return (0 until list.childCount).map { list.getChildAt(it) }
            .filter { list.getChildViewHolder(it) is cz.ixlatia.app.ui.categories.viewholder.ProductViewHolder }
            .sortedWith(compareBy({ it.top }, { it.left }))
    }

    /** The hits' names that the product tab's rows show, in the tab's order. */
    private fun rowNames(tab: SearchProductTabFragment): List<String> =
        productRows(tab).mapNotNull { row -> texts(row).firstOrNull { it in setOf("Red apples", "Green apples") } }

    /** Job 38: the category tab lists the categories of the hits. */
    @Test
    fun theCategoryTabListsTheHitsCategories() {
        val screen = open("categories@example.com")
        search(screen, "apples")
        val categories = {
            screen.childFragmentManager.fragments.filterIsInstance<SearchCategoryFragment>()
                .flatMap { it.viewModel.uiState.value?.data.orEmpty() }
                .filterIsInstance<SearchListItem.Category>().flatMap { it.list }.map { it.title }
        }
        await(screen) { views -> views.texts().any { it.startsWith("Categories") } }

        screen.requireView().requireViewById<ViewPager2>(R.id.searchPager).currentItem = 1
        await(screen) { categories().isNotEmpty() }

        assertEquals(listOf("Fruit"), categories())
        // the page shows the category, and a tap on it opens the category screen
        val fruit = await(screen) { views -> views.texts().contains("Fruit") }.filterIsInstance<TextView>().first { it.text == "Fruit" }
        (fruit.parent as View).performClick()
        val nav = androidx.navigation.fragment.NavHostFragment.findNavController(screen)
        await(screen) { nav.currentDestination?.id == R.id.category }
        assertEquals(R.id.category, nav.currentDestination?.id)
        assertEquals(300102L, nav.currentBackStackEntry?.arguments?.getLong("categoryId"))
    }

    /** Job 39: a phrase with no hits shows the no-result page: the customer-care message and the top categories. */
    @Test
    fun aPhraseWithNoHitsShowsTheNoResultPage() {
        val screen = open("noresult@example.com")
        search(screen, "pizza")
        val title = screen.getString(R.string.search_no_result_message_title)

        val texts = await(screen) { title in it.texts() && "Dairy" in it.texts() }.texts()

        assertTrue(texts.toString(), title in texts)
        assertTrue(texts.toString(), "Fruit and vegetables" in texts)
    }

    /**
     * Job 40: the filter of the product search, shared by the product tab and the filter sheet,
     * counts at the backend the hits of the query with the picked option (in stock: red apples only).
     */
    @Test
    fun aPickedFilterOptionIsCountedForTheQuery() {
        val screen = open("filter@example.com")
        search(screen, "apples")
        await(screen) { screen.tabProducts<SearchProductTabFragment> { it.adapter.currentList }.isNotEmpty() }
        val filter = screen.getActivityViewModel<ProductSearchFilter>()
        filter.getOptions().observeForever { }
        var count: Any? = null
        filter.getSelectedOptions().observeForever { count = it.data }

        filter.selectOption(FilterSelectedOption("In stock", "tags", "in-stock", false))

        await(screen) { count is SearchResultState.Results }
        assertEquals(SearchResultState.Results(1), count)
    }

    /**
     * Job 40: the filter sheet, opened as the product tab's filter chip opens it, offers the
     * search's filter options; picking "In stock" and confirming narrows the hits (red apples only).
     */
    @Test
    fun theFilterSheetNarrowsTheHits() {
        val screen = open("filtersheet@example.com")
        search(screen, "apples")
        val products = { screen.tabProducts<SearchProductTabFragment> { it.adapter.currentList } }
        await(screen) { products().size == 2 }
        SearchEventHandler(screen.childFragmentManager.fragments.filterIsInstance<SearchProductTabFragment>().single()).onFilterApply()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<FilterSearchBottomSheetDialog>().single()
        val inStock = { laidOutVisible(sheet.requireView()).filterIsInstance<Chip>().firstOrNull { it.text == "In stock" } }
        await(screen) { inStock() != null }

        inStock()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<View>(R.id.confirm).performClick()
        sheet.dismiss()

        await(screen) { products() == listOf(1002L) }
        assertEquals(listOf(1002L), products())
    }

    /**
     * Job 40: a brand ticked in the filter sheet and confirmed narrows the hits to that brand
     * ("che": cherry tomatoes and two cheeses, then Garden's tomatoes only).
     */
    @Test
    fun aTickedBrandNarrowsTheHits() {
        val screen = open("brand@example.com")
        search(screen, "che")
        val products = { screen.tabProducts<SearchProductTabFragment> { it.adapter.currentList } }
        await(screen) { products().size == 3 }
        await(screen) { views -> views.filterIsInstance<Chip>().any { it.text == screen.getString(R.string.filter_title) } }
            .filterIsInstance<Chip>().first { it.text == screen.getString(R.string.filter_title) }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<FilterSearchBottomSheetDialog>().single()
        val garden = { laidOutVisible(sheet.requireView()).filterIsInstance<CompoundButton>().firstOrNull { it.text == "Garden" } }
        await(screen) { garden() != null }

        garden()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<View>(R.id.confirm).performClick()
        sheet.dismiss()

        await(screen) { products() == listOf(1004L) }
        assertEquals(listOf(1004L), products())
    }

    /**
     * Job 41: the category sheet, opened with the product tab's category chip, lists the hits'
     * categories; picking one and confirming narrows the hits to that category ("che": cherry
     * tomatoes and two cheeses, then the cheeses only).
     */
    @Test
    fun aPickedCategoryNarrowsTheHits() {
        val screen = open("catsheet@example.com")
        search(screen, "che")
        val products = { screen.tabProducts<SearchProductTabFragment> { it.adapter.currentList } }
        await(screen) { products().size == 3 }
        val categoryChip = screen.getString(R.string.category_default_title)
        await(screen) { views -> views.filterIsInstance<Chip>().any { it.text == categoryChip } }
            .filterIsInstance<Chip>().first { it.text == categoryChip }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = screen.parentFragmentManager.fragments.filterIsInstance<CategorySearchBottomSheetDialog>().single()
        val cheese = { laidOutVisible(sheet.requireView()).filterIsInstance<Chip>().firstOrNull { it.text == "Cheese" } }
        await(screen) { cheese() != null }

        cheese()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<View>(R.id.confirm).performClick()
        sheet.dismiss()

        await(screen) { products() == listOf(1008L, 1009L) }
        assertEquals(listOf(1008L, 1009L), products())
    }

    /**
     * Job 42: a pharmacy tab shows, around its hits, the pharmacy company that the cart's store
     * names at the backend (its header, and its sellers' links below the products).
     */
    @Test
    fun thePharmacyTabShowsTheCompanyAroundItsHits() {
        val screen = open("pharmacy@example.com")
        search(screen, "vitamin")
        val rows = { screen.childFragmentManager.fragments.filterIsInstance<SearchProductTabFragment>().flatMap { it.adapter.currentList } }

        val texts = await(screen) { "Apotheca pharmacy" in it.texts() && rows().any { row -> row is SearchListItem.PharmaFooterItem } }.texts()

        assertTrue(texts.toString(), "Medicines are sold by Apotheca pharmacy." in texts)
        assertEquals(listOf(2001L), rows().filterIsInstance<SearchListItem.ProductItem>().map { it.productId })
        assertEquals(listOf("https://apotheca.example/terms"),
            rows().filterIsInstance<SearchListItem.PharmaFooterItem>().single().links.map { it.linkUrl })
    }
}
