package cz.ixlatia.app.vm.search

import android.os.Looper
import androidx.lifecycle.Observer
import app.navigation.NavigationItem
import app.navigation.NavigationListItem
import backend.BackendRule
import com.sezamo.app.R
import cz.ixlatia.app.vm.search.vo.FilterSettingsVo
import cz.ixlatia.app.vm.search.vo.SearchRequestVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.domain.model.Sort
import cz.ixlatia.domain.repository.ConfigRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import search.SearchTabUiState
import search.items.SearchListItem
import java.util.concurrent.TimeUnit

/**
 * Job 39, suggestions when nothing is found: the no-result tab's view model, as the app's Koin builds
 * it for the tab (its tab as the parameter, as the tab page passes it), shows the customer-care
 * message with the config's phone and e-mail, then the top categories the backend stand-in offers
 * for a search without results.
 */
@RunWith(RobolectricTestRunner::class)
class NoResultTabTest {

    companion object {
        @ClassRule @JvmField
        val backend = BackendRule()
    }

    @Test
    fun offersCustomerCareAndTheTopCategories() {
        // What the launcher's view model does at the start: load the API config.
        GlobalContext.get().get<ConfigRepository>().loadApiConfig()
        val tab = SearchTabVo.NoResultTab(SearchRequestVo("xyzzy", false, FilterSettingsVo(), Sort.RECOMMENDED, null))
        val viewModel = GlobalContext.get().get<NoResultTabViewModel> { parametersOf(tab) }
        var state: SearchTabUiState? = null
        val observer = Observer<SearchTabUiState> { state = it }
        viewModel.uiState.observeForever(observer)
        for (step in 0 until 100) {
            if (state?.data?.any { it is SearchListItem.TopNavSectionItem } == true) break
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
        viewModel.uiState.removeObserver(observer)

        val items = state!!.data
        val message = items[0] as SearchListItem.InfoBoxItem
        assertEquals(R.string.search_no_result_message_title, message.titleStringRes)
        assertEquals(R.string.search_no_result_message_subtitle, message.subTitleStringRes)
        assertEquals(listOf("+40000000000", "care@shop.example"), message.subTitleArgs)
        assertTrue(items[1] is SearchListItem.HeaderItem)
        val section = (items[2] as SearchListItem.TopNavSectionItem).item as NavigationListItem.Section
        val names = section.items.map { (it as NavigationItem.LabeledItem.ApiItem).name }
        assertEquals(listOf("Fruit and vegetables", "Dairy"), names)
    }
}
