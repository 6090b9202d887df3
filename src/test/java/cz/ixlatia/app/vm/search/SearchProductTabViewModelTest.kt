package cz.ixlatia.app.vm.search

import android.os.Looper
import collection.CollectionType
import com.sezamo.app.R
import cz.ixlatia.app.vm.search.vo.FilterSettingsVo
import cz.ixlatia.app.vm.search.vo.SearchCollectionVo
import cz.ixlatia.app.vm.search.vo.SearchCorrectionVo
import cz.ixlatia.app.vm.search.vo.SearchRequestVo
import cz.ixlatia.app.vm.search.vo.SearchTabVo
import cz.ixlatia.domain.model.product.PromotionType
import cz.ixlatia.domain.model.Sort
import backend.BackendRule
import backend.appRetrofit
import cz.ixlatia.api.CartApi
import cz.ixlatia.app.data.toCartV2
import cz.ixlatia.app.user.cart.CartManager
import cz.ixlatia.app.user.cart.CartManagerImpl
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import testing.signedIn
import org.robolectric.Shadows.shadowOf
import search.items.SearchListItem

/**
 * The product tab of a search, built by the app's definition (the app's own Koin, signed in at the
 * backend stand-in) from the tab the search answer gave: its list shows the correction notice, the
 * filter row and the tab's products, and it asks the stand-in for the next page only while the
 * answer holds more products than it has shown.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class SearchProductTabViewModelTest {

    companion object {
        @JvmField
        @ClassRule
        val backend = BackendRule()
    }

    @Test
    fun showsTheCorrectionTheFilterRowAndTheTabsProducts() {
        signedIn(backend.stub, "tab@example.com", 37)
        val before = backend.stub.searchOffsets().size
        val viewModel = tabViewModel(totalHits = 2, productIds = listOf(1006L, 1007L))

        val items = awaitItems(viewModel)
        assertEquals(
            listOf(
                SearchListItem.InfoBoxItem(titleStringRes = R.string.search_no_result_message_suggestion, titleArgs = listOf("milk")),
                SearchListItem.FilterItem(hasFilter = true, hasSort = true, selectedSort = Sort.RECOMMENDED, defaultSort = Sort.RECOMMENDED, filterSettings = cz.ixlatia.domain.model.FilterSettings(), hasCategory = true),
                SearchListItem.ProductItem(1006L, "imp-1006", PromotionType.STANDARD),
                SearchListItem.ProductItem(1007L, "imp-1007", PromotionType.STANDARD),
            ),
            items
        )
        // Everything the answer holds is shown, so no further page is asked for.
        assertEquals(emptyList<Int>(), backend.stub.searchOffsets().drop(before))
    }

    @Test
    fun asksForTheNextPageWhileTheAnswerHoldsMoreProducts() {
        val token = signedIn(backend.stub, "pages@example.com", 38)
        // the cart as the start's sync leaves it: a search runs once the cart knows its store
        (GlobalContext.get().get<CartManager>() as CartManagerImpl)
            .setCart(toCartV2(appRetrofit(backend.stub, token).create(CartApi::class.java).getCart("v2").blockingGet().response()!!.body()!!))
        val before = backend.stub.searchOffsets().size
        val viewModel = tabViewModel(totalHits = 250, productIds = (1L..90L).toList())

        awaitItems(viewModel)
        val deadline = System.currentTimeMillis() + 10_000
        while (backend.stub.searchOffsets().size == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // 90 of 250 shown: the second page of 90, from offset 90.
        assertEquals(90, backend.stub.searchOffsets().drop(before).firstOrNull())
    }

    private fun tabViewModel(totalHits: Int, productIds: List<Long>): SearchProductTabViewModel {
        val request = SearchRequestVo(
            query = "mlik",
            isFuzzy = false,
            filterSettingsVo = FilterSettingsVo(),
            selectedSort = Sort.RECOMMENDED,
            searchCorrectionVo = SearchCorrectionVo(query = "milk", message = null, correctionType = 3)
        )
        val collection = SearchCollectionVo.CollectionProductVo(
            offset = 0,
            totalHits = totalHits,
            title = "Products",
            type = CollectionType.PRODUCT,
            isFuzzy = false,
            searchCorrection = request.searchCorrectionVo,
            dataList = productIds.map { SearchCollectionVo.ProductItemVo(it, null, "imp-$it", PromotionType.STANDARD) }
        )
        return GlobalContext.get().get { parametersOf(SearchTabVo.ProductTab(request, collection)) }
    }

    private fun awaitItems(viewModel: SearchProductTabViewModel): List<SearchListItem> {
        var items = emptyList<SearchListItem>()
        viewModel.stateLiveData.observeForever { items = it.data }
        val deadline = System.currentTimeMillis() + 10_000
        while (items.none { it is SearchListItem.ProductItem } && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return items
    }
}
