package cz.ixlatia.app.usecases.homepage

import app.navigation.NavigationItem
import backend.BackendRule
import cz.ixlatia.app.ui.homepage.HomepageState
import cz.ixlatia.domain.common.Response
import cz.ixlatia.domain.model.homepage.HomepageComponent
import cz.ixlatia.domain.model.homepage.HomepageComponentType
import cz.ixlatia.domain.repository.HomepageDataRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/**
 * A homepage section (the product categories block) loads from the backend stand-in through the
 * homepage data repository the app's Koin holds, and becomes the screen state the homepage list
 * shows: its title, and the categories with the trailing "show more" item.
 */
@RunWith(RobolectricTestRunner::class)
class HomepageSectionsTest {

    @Test
    fun categoriesSectionBecomesItsState() = runBlocking {
        val repository = GlobalContext.get().get<HomepageDataRepository>()
        val categories = HomepageComponent(HomepageComponentType.PRODUCT_CATEGORIES, "0")
        repository.fetchAdditionalData(categories)
        val data = withTimeout(10_000) { repository.homepageAdditionalData.first { categories in it } }

        val states = transformHomepageItems(Response.Success(listOf(categories)), data) as Response.Success
        val state = states.data.single() as HomepageState.ProductCategoriesState
        assertEquals("Categories", state.title)
        assertTrue(state.categories.size > 1)
        assertTrue(state.categories.last() is NavigationItem.LabeledItem.CustomItem)
    }

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }
}
