package cz.ixlatia.app.ui.categories

import android.os.Looper
import androidx.core.os.bundleOf
import app.analytics.AnalyticsTracker
import app.analytics.ScreenId
import app.analytics.ScreenResolver
import app.category.CategoryListItem
import backend.BackendRule
import com.sezamo.app.R
import cz.ixlatia.domain.common.Resource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.hostGraph

/**
 * Browsing a category's products (job 28): the category screen, opened as the content graph's
 * `category` destination with its view model from the app's Koin definitions, loads the category
 * from the backend stand-in, shows its name and lists the category's products.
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
        val deadline = System.currentTimeMillis() + 10_000
        while (products.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
            val content = screen.categoryViewModel.uiStateFlow.value.content
            if (content is Resource.Success) products = content.data.orEmpty().filterIsInstance<CategoryListItem.ProductListItem>().map { it.id }
        }
        assertEquals("Fruit", screen.binding!!.toolbar.title.toString())
        assertEquals(setOf(1001L, 1002L, 1003L), products.toSet())
    }

    /** Browsing sales (job 29): the same screen with the type `sales` shows the sales banners and message box. */
    @Test
    fun salesShowTheirBannersAndMessageBox() {
        val items = loadedItems(open(bundleOf("type" to "sales")))
        assertTrue(items.toString(), items.any { it is CategoryListItem.PromotionBanners })
        assertTrue(items.toString(), items.any { it is CategoryListItem.Messagebox })
    }

    /** Browsing last-minute offers (job 30): the same screen with the type `last-minute` leads with its header. */
    @Test
    fun lastMinuteOffersShowTheirHeader() {
        val items = loadedItems(open(bundleOf("type" to "last-minute")))
        assertTrue(items.toString(), items.any { it is CategoryListItem.LastMinuteHeader })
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
        val host = hostGraph(R.id.category, arguments, graphId = R.navigation.content_navigation_nav_graph)
        return host.childFragmentManager.fragments.filterIsInstance<CategoryFragment>().single()
    }
}
