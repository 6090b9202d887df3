package cz.ixlatia.app.ui.categories

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cz.ixlatia.app.SortDialogDirections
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
import org.robolectric.shadows.ShadowDialog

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
     * Sorting a product list (job 32): the sort dialog, opened from the category screen with the
     * app's sort directions, lists the sorts; the one picked and confirmed becomes the category's sort.
     */
    @Test
    fun theSortConfirmedInTheDialogBecomesTheCategorysSort() {
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        screen.navigator.navigate(SortDialogDirections(Sort.RECOMMENDED, arrayOf("RECOMMENDED", "PRICE_ASC"), R.id.category_sort_request))
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.parentFragmentManager.fragments.filterIsInstance<SortBottomSheetDialog>().single()
        val rows = dialog.requireView().requireViewById<RecyclerView>(R.id.recycler)
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1080, 2000)
        val priceAsc = screen.getString(R.string.sort_price_asc)
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.single { it.text == priceAsc }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        dialog.requireView().requireViewById<View>(R.id.confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Sort.PRICE_ASC, screen.categoryViewModel.uiStateFlow.value.selectedSort.get())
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
     * Filtering a category's products (job 31): the filter chip opens the category's filter sheet
     * with the stand-in's filters; "In stock", picked and confirmed, narrows Fruit to the products
     * in stock (the green apples are out).
     */
    @Test
    fun theFilterSheetNarrowsTheCategorysProducts() {
        val screen = open(bundleOf("categoryId" to 300102L, "type" to "normal"))
        val products = { (screen.categoryViewModel.uiStateFlow.value.content.data.orEmpty()).filterIsInstance<CategoryListItem.ProductListItem>().map { it.id }.toSet() }
        waitFor { products().takeIf { it.size == 3 } }
        waitFor { laidOutVisible(screen.requireView()).filterIsInstance<Chip>().firstOrNull { it.text == "Filter" } }.performClick()
        val sheet = waitFor { screen.parentFragmentManager.fragments.filterIsInstance<FilterCategoryBottomSheetDialog>().singleOrNull() }
        val inStock = waitFor { laidOutVisible(sheet.requireView()).filterIsInstance<Chip>().firstOrNull { it.text == "In stock" } }

        inStock.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        sheet.requireView().requireViewById<View>(R.id.confirm).performClick()
        sheet.dismiss()

        assertEquals(setOf(1001L, 1002L), waitFor { products().takeIf { it == setOf(1001L, 1002L) } })
    }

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
        val host = hostGraph(R.id.category, arguments, graphId = R.navigation.content_navigation_nav_graph)
        return host.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
    }
}
